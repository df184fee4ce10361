/*
 * Clears the local session on logout. It runs one fixed sequence inside a single Completable
 * action: disconnect the websocket, reset preferences, remove chatroom and draft data, hand a
 * database cache wipe to requestExecutor, then reset cookies, user id, interceptors and connection
 * flags on the network provider. Because the work is wrapped in Completable.fromAction, nothing
 * runs until the result is subscribed, and it runs again on each subscription. LogoutUseCase runs
 * this either alone or after the server logout, and the final step clears the makingLogout guard
 * that LogoutUseCase set.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout;

import com.alreto.aimprosoftchat.database.room.ILocalDatabase;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.presenters.RequestExecutor;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LocalDataClearerImpl implements LocalDataClearer {

    private final PreferencesRepository preferencesRepository;
    private final ChatroomsRepository chatroomsRepository;
    private final DraftsRepository draftsRepository;
    private final NetworkProvider networkProvider;
    private final ILocalDatabase localDatabase;

    /**
     * Owned by this instance rather than injected, so every LocalDataClearerImpl has its own
     * executor.
     */
    private final RequestExecutor requestExecutor = new RequestExecutor();

    @Inject
    public LocalDataClearerImpl(final PreferencesRepository preferencesRepository,
                                final ChatroomsRepository chatroomsRepository,
                                final DraftsRepository draftsRepository,
                                final NetworkProvider networkProvider,
                                final ILocalDatabase localDatabase) {
        this.preferencesRepository = preferencesRepository;
        this.chatroomsRepository = chatroomsRepository;
        this.draftsRepository = draftsRepository;
        this.networkProvider = networkProvider;
        this.localDatabase = localDatabase;
    }

    @Override
    public Completable clearAll(final boolean saveTeamUrl) {
        // A step that throws skips all later steps, including the reset of makingLogout at the
        // end, and reaches subscribers as onError.
        return Completable.fromAction(() -> {
            networkProvider.getWebsocketClient().disconnect();
            preferencesRepository.setIsDataInit(false);
            // saveTeamUrl is passed only here; the other steps run the same either way.
            preferencesRepository.onLogout(saveTeamUrl);

            chatroomsRepository.removeLocalData();
            draftsRepository.removeAllDrafts();

            // The cache wipe is subscribed on the io scheduler through requestExecutor, with an
            // empty success callback and ErrorReportingTool.report as the error callback, instead
            // of being chained into this Completable.
            requestExecutor.execute(localDatabase
                            .clearAllCache()
                            .subscribeOn(Schedulers.io()),
                    () -> {
                    },
                    ErrorReportingTool::report);

            networkProvider.getCookieManager().getCookieStore().removeAll();
            // Sets the user id to the sentinel -1L.
            networkProvider.setUserId(-1L);
            networkProvider.cleanInterceptorsAndToken();
            networkProvider.setConnectionInProgress(false);
            // Runs last, so the guard stays set for as long as any of the clearing steps above are
            // running.
            networkProvider.getWebsocketClient().setMakingLogout(false);

        });
    }
}
