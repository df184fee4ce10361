/*
 * Runs start-up loading as one chain: initial users, then settings, then rooms, then an update of
 * stored messages. It emits true once every step has succeeded. Each step starts only after the
 * previous one emits, and a failure at any step ends the chain with that error. The results of the
 * intermediate steps are dropped.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateStoredMessagesUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetInitUsersUseCase;

import io.reactivex.Observable;

import javax.inject.Inject;

public class InitialLoadingDataExecutor extends NetworkUseCase<Boolean> {

    private final GetInitUsersUseCase getInitUsersUseCase;
    private final GetSettingsExecutor getSettingsExecutor;
    private final UpdateStoredMessagesUseCase updateStoredMessagesUseCase;
    private final RoomsExecutor roomsExecutor;

    private long roomId;

    @Inject
    public InitialLoadingDataExecutor(final AimChatApplication aimChatApplication,
                                      final GetInitUsersUseCase getInitUsersUseCase,
                                      final GetSettingsExecutor getSettingsExecutor,
                                      final UpdateStoredMessagesUseCase updateStoredMessagesUseCase,
                                      final RoomsExecutor roomsExecutor) {
        super(aimChatApplication);
        this.getInitUsersUseCase = getInitUsersUseCase;
        this.getSettingsExecutor = getSettingsExecutor;
        this.updateStoredMessagesUseCase = updateStoredMessagesUseCase;
        this.roomsExecutor = roomsExecutor;
    }

    public void setRoomId(final long roomId) {
        this.roomId = roomId;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable() {
        // Zero or a negative value counts as unset and is replaced by the stored default room id.
        // So setRoomId(0), or never calling setRoomId at all, both lead to the default.
        if (roomId <= 0) {
            roomId = SharedPreferencesProvider.getDefaultRoomId();
        }
        // singleOrError lets the settings and rooms observables fit this single-valued chain. If
        // either one emits nothing or more than one item, the chain fails.
        return getInitUsersUseCase.execute(null)
                .flatMap(list -> getSettingsExecutor.getObservable().singleOrError())
                .flatMap(userSettingsView -> roomsExecutor.getObservable().singleOrError())
                .flatMap(list -> updateStoredMessagesUseCase.execute(null))
                .map(list -> true)
                .toObservable();
    }
}
