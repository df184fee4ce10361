/*
 * Base for reactive use cases. Subclasses supply the source Observable and a default error
 * handler. getObservable subscribes the source on a work scheduler and delivers results on a
 * post-execute scheduler. Unless a subclass overrides the getters or passes schedulers in, these
 * are Schedulers.io and the Android main thread. Every execute overload subscribes and adds the
 * resulting Disposable to the caller's CompositeDisposable, so disposing or clearing that
 * container cancels the work.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public abstract class UseCase<T> {

    private final Scheduler mPostExecuteScheduler;
    private final Scheduler mThreadScheduler;

    /**
     * Calls the overridable scheduler getters while the object is being constructed, before any
     * subclass constructor body runs. Overrides must therefore not read subclass fields.
     */
    protected UseCase() {
        mThreadScheduler = getThreadScheduler();
        mPostExecuteScheduler = getPostExecuteScheduler();
    }

    protected UseCase(Scheduler threadScheduler, Scheduler postExecuteScheduler) {
        mThreadScheduler = threadScheduler;
        mPostExecuteScheduler = postExecuteScheduler;
    }

    protected Scheduler getThreadScheduler() {
        return Schedulers.io();
    }

    protected Scheduler getPostExecuteScheduler() {
        return AndroidSchedulers.mainThread();
    }

    protected abstract Observable<T> buildUseCaseObservable();

    protected abstract Consumer<Throwable> getErrorHandler();

    protected boolean isCompletable() {
        return false;
    }

    /**
     * buildUseCaseObservable runs on every call, so subclass state such as request parameters is
     * captured here and not at construction.
     */
    public Observable<T> getObservable() {
        return buildUseCaseObservable()
                .subscribeOn(mThreadScheduler)
                .observeOn(mPostExecuteScheduler);
    }

    public void execute(Consumer<T> onNextAction, Consumer<Throwable> onErrorAction, Action onCompleteAction, CompositeDisposable subscriptions) {
        subscriptions.add(getObservable().subscribe(onNextAction, onErrorAction, onCompleteAction));
    }

    public void execute(Consumer<T> onNextAction, Consumer<Throwable> onErrorAction, CompositeDisposable subscriptions) {
        subscriptions.add(getObservable().subscribe(onNextAction, onErrorAction));
    }

    public void execute(Consumer<T> onNextAction, CompositeDisposable subscriptions) {
        subscriptions.add(getObservable().subscribe(onNextAction, getErrorHandler()));
    }

    /**
     * Items and completion are ignored, and errors go to the subclass's getErrorHandler.
     */
    public void execute(CompositeDisposable subscriptions) {
        subscriptions.add(getObservable().subscribe(t -> {}, getErrorHandler(), () -> {}));
    }
}
