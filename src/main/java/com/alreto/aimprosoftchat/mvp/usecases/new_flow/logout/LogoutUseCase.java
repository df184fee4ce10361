/*
 * Performs logout as a deferred Completable. On each subscription, buildLogout checks the
 * makingLogout flag on the websocket client. If the flag is clear, it sets the flag and picks a
 * chain from the LogoutFlow: local clearing alone, or the CurrentUserRepository server logout
 * followed by local clearing. If the flag is already set, the result fails at once and none of the
 * logout work runs. The LogoutUseCaseParams are read at subscription time, so later changes to
 * their fields are seen.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout;

import android.util.Log;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.CompletableUseCase;

import io.reactivex.Completable;

import javax.inject.Inject;

public class LogoutUseCase extends CompletableUseCase<LogoutUseCaseParams, LogoutUseCaseProvider> {

    private static final String TAG = "LogoutUseCase";

    private final NetworkProvider networkProvider;

    private final CurrentUserRepository currentUserRepository;

    /**
     * Typed as the concrete class, matching what LogoutUseCaseProvider returns.
     */
    private final LocalDataClearerImpl localDataClearer;

    @Inject
    public LogoutUseCase(final LogoutUseCaseProvider provider) {
        super(provider);

        networkProvider = provider.getNetworkProvider();
        currentUserRepository = provider.getCurrentUserRepository();
        localDataClearer = provider.getLocalDataClearer();
    }

    @Override
    protected Completable getResult(final LogoutUseCaseParams logoutUseCaseParams) {
        return Completable.defer(() -> buildLogout(logoutUseCaseParams));
    }

    private Completable buildLogout(final LogoutUseCaseParams logoutUseCaseParams) {
        // The flag is set when this Completable is subscribed, not when it is built. A second
        // subscription made before the first finishes gets the error branch.
        if (!networkProvider.getWebsocketClient().isMakingLogout()) {
            networkProvider.getWebsocketClient().setMakingLogout(true);

            final Completable completable;
            final LogoutFlow logoutFlow = logoutUseCaseParams.getLogoutFlow();
            switch (logoutFlow) {
                case LOCAL:
                    completable = localDataClearer.clearAll(logoutUseCaseParams.isSaveTeamUrl());
                    break;

                case NETWORK_THEN_LOCAL:
                    completable = currentUserRepository.logout(logoutUseCaseParams.getDeviceId())
                            .andThen(localDataClearer.clearAll(logoutUseCaseParams.isSaveTeamUrl()));
                    break;

                default:
                    // Reached only for a LogoutFlow constant with no case here; the exception is
                    // thrown inside the defer supplier and reaches subscribers as onError.
                    throw new IllegalArgumentException("Unknown logout flow " + logoutFlow.name());
            }

            // Resets the guard on failure or disposal so logout can be retried. On success,
            // LocalDataClearerImpl resets it instead.
            return completable.doOnError(e -> {
                networkProvider.getWebsocketClient().setMakingLogout(false);
                Log.e(TAG, "Unable to logout:", e);
            }).doOnDispose(() -> networkProvider.getWebsocketClient().setMakingLogout(false));
        } else {
            // The error has no message or cause; it only signals that a logout is already running.
            return Completable.error(new Throwable());
        }
    }
}
