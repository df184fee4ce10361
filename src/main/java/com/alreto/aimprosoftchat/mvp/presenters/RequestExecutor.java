/*
 * Runs RxJava Completable, Maybe and Single sources and keeps each live subscription in one shared
 * CompositeDisposable, so that a single clear() call can cancel every request still in flight.
 * Every execute overload wraps its source with a modifySource hook and subscribes to it. It then
 * adds the returned Disposable to the composite and stores it in a per-call AtomicReference. When
 * the source emits its terminal event, the hook reads that reference and calls clearDisposable,
 * which disposes the entry and drops it from the composite, so finished requests do not pile up
 * there.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicReference;

public class RequestExecutor {

    /**
     * Holds the subscriptions started by execute that have not yet been removed by their
     * terminal-event hook or by clear().
     */
    private final CompositeDisposable compositeDisposable;

    public RequestExecutor() {
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Disposes every tracked subscription, which cancels requests still running. Unlike dispose()
     * on a CompositeDisposable, clear() leaves the container usable, so execute can still be
     * called afterwards.
     */
    public void clear() {
        compositeDisposable.clear();
    }

    /**
     * With no error consumer, an error from the source goes to RxJava's global RxJavaPlugins error
     * handler. It still triggers the cleanup hook first.
     */
    public void execute(final Completable source) {
        // Starts as null. The Completable hook swaps in a disposed marker, which shows whether the
        // terminal event fired before subscribe() returned.
        AtomicReference<Disposable> atomicDisposable = new AtomicReference<>();
        Disposable disposable = modifySource(source, atomicDisposable).subscribe();
        compositeDisposable.add(disposable);
        // If the source completed synchronously inside subscribe(), the hook has already replaced
        // null with the disposed marker, so compareAndSet fails. The entry just added is then
        // removed straight away. Otherwise the reference now holds the real disposable for the
        // hook to clean up later.
        if (!atomicDisposable.compareAndSet(null, disposable)) {
            compositeDisposable.remove(disposable);
        }
    }

    /**
     * The reference is set only after the add. The hook reads it with get(), so an entry is
     * removed from the composite only when the terminal event arrives after this set.
     */
    public void execute(final Completable source, final Action onCompleteAction) {
        AtomicReference<Disposable> atomicDisposable = new AtomicReference<>();
        Disposable disposable = modifySource(source, atomicDisposable)
                .subscribe(onCompleteAction);
        compositeDisposable.add(disposable);
        atomicDisposable.set(disposable);
    }

    public void execute(final Completable source,
                        final Action onCompleteAction,
                        final Consumer<? super Throwable> onError) {
        AtomicReference<Disposable> atomicDisposable = new AtomicReference<>();
        Disposable disposable = modifySource(source, atomicDisposable)
                .subscribe(onCompleteAction, onError);
        compositeDisposable.add(disposable);
        atomicDisposable.set(disposable);
    }

    /**
     * For a Maybe the cleanup hook fires on any of success, empty completion or error. An error
     * has no consumer here, so it goes to RxJavaPlugins.
     */
    public <T> void execute(final Maybe<T> source) {
        AtomicReference<Disposable> atomicDisposable = new AtomicReference<>();
        Disposable disposable = modifySource(source, atomicDisposable).subscribe();
        compositeDisposable.add(disposable);
        atomicDisposable.set(disposable);
    }

    public <T> void execute(final Maybe<T> source,
                            final Consumer<T> onSuccess) {
        AtomicReference<Disposable> atomicDisposable = new AtomicReference<>();
        Disposable disposable = modifySource(source, atomicDisposable).subscribe(onSuccess);
        compositeDisposable.add(disposable);
        atomicDisposable.set(disposable);
    }

    public <T> void execute(final Maybe<T> source,
                            final Consumer<T> onSuccess,
                            final Consumer<? super Throwable> onError) {
        AtomicReference<Disposable> atomicDisposable = new AtomicReference<>();
        Disposable disposable = modifySource(source, atomicDisposable)
                .subscribe(onSuccess, onError);
        compositeDisposable.add(disposable);
        atomicDisposable.set(disposable);
    }

    /**
     * The only Maybe overload that handles all three outcomes. onCompleteAction runs when the
     * Maybe finishes empty, without a value.
     */
    public <T> void execute(final Maybe<T> source,
                            final Consumer<T> onSuccess,
                            final Consumer<? super Throwable> onError,
                            final Action onCompleteAction) {
        AtomicReference<Disposable> atomicDisposable = new AtomicReference<>();
        Disposable disposable = modifySource(source, atomicDisposable)
                .subscribe(onSuccess, onError, onCompleteAction);
        compositeDisposable.add(disposable);
        atomicDisposable.set(disposable);
    }

    /**
     * A Single ends with either success or error, and each of these triggers the cleanup hook. An
     * error with no consumer goes to RxJavaPlugins.
     */
    public <T> void execute(final Single<T> source) {
        AtomicReference<Disposable> atomicDisposable = new AtomicReference<>();
        Disposable disposable = modifySource(source, atomicDisposable).subscribe();
        compositeDisposable.add(disposable);
        atomicDisposable.set(disposable);
    }

    public <T> void execute(final Single<T> source,
                            final Consumer<T> onSuccess) {
        AtomicReference<Disposable> atomicDisposable = new AtomicReference<>();
        Disposable disposable = modifySource(source, atomicDisposable).subscribe(onSuccess);
        compositeDisposable.add(disposable);
        atomicDisposable.set(disposable);
    }

    public <T> void execute(final Single<T> source,
                            final Consumer<T> onSuccess,
                            final Consumer<? super Throwable> onError) {
        AtomicReference<Disposable> atomicDisposable = new AtomicReference<>();
        Disposable disposable = modifySource(source, atomicDisposable).subscribe(onSuccess, onError);
        compositeDisposable.add(disposable);
        atomicDisposable.set(disposable);
    }

    /**
     * doOnEvent fires on both completion and error. getAndSet puts Disposables.disposed() in place
     * of whatever was stored, and execute(Completable) checks for that marker after subscribing.
     */
    private Completable modifySource(final Completable source,
                                     final AtomicReference<Disposable> atomicDisposable) {
        return source.doOnEvent(e -> clearDisposable(atomicDisposable.getAndSet(Disposables.disposed())));
    }

    private <T> Maybe<T> modifySource(final Maybe<T> source,
                                      final AtomicReference<Disposable> atomicDisposable) {
        // Unlike the Completable variant, this reads the reference with get() and leaves it
        // unchanged.
        return source.doOnEvent((t, e) -> clearDisposable(atomicDisposable.get()));
    }

    private <T> Single<T> modifySource(final Single<T> source,
                                       final AtomicReference<Disposable> atomicDisposable) {
        return source.doOnEvent((t, e) -> clearDisposable(atomicDisposable.get()));
    }

    /**
     * A null reference means the terminal event came before execute stored the disposable, so
     * there is nothing to remove yet.
     */
    private void clearDisposable(final Disposable disposable) {
        // Skips the dispose-and-remove step when the reference is null. No exception is thrown in
        // that case.
        if (disposable != null) {
            disposable.dispose();
            compositeDisposable.remove(disposable);
        }
    }
}
