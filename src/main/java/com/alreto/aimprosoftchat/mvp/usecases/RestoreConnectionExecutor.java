/*
 * Reloads users, rooms and settings after a connection comes back and emits whether any users were
 * loaded. If the websocket reports connected, the three loads run in parallel and are combined
 * with zip. Otherwise rooms load first, then users, then settings, each step starting from the
 * previous step's success. Both paths end in restore or handleError, which share one
 * CompositeDisposable and clear it, ending every subscription still open.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetAllUsersUseCase;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class RestoreConnectionExecutor extends NetworkUseCase<Boolean> {

    private final GetAllUsersUseCase getAllUsersUseCase;
    private final GetSettingsExecutor getSettingsExecutor;
    private final RoomsExecutor roomsExecutor;
    /**
     * Collects the subscriptions started by a run. Clearing disposes them but leaves the container
     * usable for the next run.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Inject
    public RestoreConnectionExecutor(final AimChatApplication aimChatApplication,
                                     final GetAllUsersUseCase getAllUsersUseCase, final GetSettingsExecutor getSettingsExecutor,
                                     final RoomsExecutor roomsExecutor) {
        super(aimChatApplication);
        this.getAllUsersUseCase = getAllUsersUseCase;
        this.getSettingsExecutor = getSettingsExecutor;
        this.roomsExecutor = roomsExecutor;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable() {
        // The websocket status chooses between the parallel path and the sequential path.
        if (getProvider().checkWebsocketStatus()) {
            return Observable.create(emitter -> {
                final Observable<List<UserEntity>> allUserObservable =
                        getAllUsersUseCase.execute(null)
                        .toObservable()
                        .doOnError(throwable -> handleError(throwable, emitter));
                final Observable<?> roomObservable = roomsExecutor.getObservable().doOnError(throwable -> handleError(throwable, emitter));
                final Observable<?> settingsObservable = getSettingsExecutor.getObservable().doOnError(throwable -> handleError(throwable, emitter));

                // errors are already reported to the emitter by the doOnError handlers above
                disposable.add(Observable.zip(allUserObservable, roomObservable, settingsObservable,
                        (userEntities, rooms, settings) -> restore(userEntities, emitter))
                        .subscribe(result -> { }, throwable -> { }));
            });
        } else {
            // Sequential path. Users are fetched only after rooms succeed, and settings only after
            // users arrive. Any failure at any step goes to handleError.
            return Observable.create(emitter -> roomsExecutor.execute(
                    s -> {
                        disposable.add(getAllUsersUseCase.execute(null).toObservable().subscribe(
                                userEntities -> getSettingsExecutor.execute(usersSettingsMobileView
                                                -> restore(userEntities, emitter),
                                        throwable -> handleError(throwable, emitter), disposable),
                                throwable -> handleError(throwable, emitter)));
                    },
                    throwable -> handleError(throwable, emitter), disposable));
        }
    }

    /**
     * Emits true when at least one user was loaded: three users give true and an empty list gives
     * false. It then clears the disposable. It returns the same flag so it can serve as the zip
     * combiner's result, and it never calls onComplete.
     */
    private boolean restore(List<UserEntity> userEntities, ObservableEmitter subscriber) {
        boolean result = !userEntities.isEmpty();
        subscriber.onNext(result);
        disposable.clear();
        return result;
    }

    /**
     * Reports the throwable, forwards it as onError and clears the disposable so the remaining
     * loads are disposed.
     */
    private void handleError(Throwable throwable, Emitter subscriber) {
        ErrorReportingTool.report(throwable);
        subscriber.onError(throwable);
        disposable.clear();
    }
}
