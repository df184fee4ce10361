/*
 * Lets OkHttp retry a request that got an HTTP 401 by refreshing the OAuth token and resending the
 * request with the new one. authenticate first checks whether the failed request still carried the
 * current access token. If so, it refreshes under a lock, storing the new token in the network
 * provider and the refresh token in shared preferences. It then rebuilds the request with whatever
 * token is now current, and returning null makes OkHttp stop retrying and hand the 401 back.
 */
package com.alreto.aimprosoftchat.mvp.providers;

import android.text.TextUtils;
import android.util.Log;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.OAuthToken;
import com.alreto.aimprosoftchat.mvp.usecases.GetAuthTokenExecutor;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.net.HttpURLConnection;
import java.util.NoSuchElementException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class AimChatAuthenticator implements Authenticator {
    private static final String TAG = AimChatAuthenticator.class.getSimpleName();
    private final AimChatApplication appBridge;
    private final SharedPreferencesProvider preferencesProvider;
    private final NetworkProvider networkProvider;

    AimChatAuthenticator(AimChatApplication bridge, NetworkProvider networkProvider, final SharedPreferencesProvider provider) {
        super();
        appBridge = bridge;
        this.networkProvider = networkProvider;
        this.preferencesProvider = provider;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        Request request = response.request();

        // The check runs both outside and inside the lock so that when several requests fail at
        // once with the same stale token, only the first thread refreshes. The others wait, then
        // see a current token that no longer matches their header and just resend with it.
        if (isTokenEqual(response)) {
            synchronized (this) {
                if (isTokenEqual(response)) {
                    refreshToken();
                }
            }
        }

        // Some requests carry no access token, so check whether there is one before retrying
        OAuthToken authToken = networkProvider.getAuthToken();
        return authToken != null ? sendNewRequest(request, authToken) : null;

    }

    private Request sendNewRequest(Request request, OAuthToken oAuthToken) {
        Request.Builder builder = request.newBuilder();
        // The old Authorization and TYPE headers are removed first so the rebuilt request carries
        // only the new token.
        builder.removeHeader("Authorization");
        builder.removeHeader("TYPE");
        builder.addHeader("Accept", "application/json");
        builder.addHeader("Authorization", oAuthToken.getAccessTokenWithType());
        return builder.build();
    }

    private void refreshToken() {
        final String refreshToken = preferencesProvider.getRefreshToken();

        final GetAuthTokenExecutor getAuthTokenExecutor = new GetAuthTokenExecutor(appBridge);
        getAuthTokenExecutor.setGrantType("refresh_token");
        getAuthTokenExecutor.setRefreshToken(refreshToken);

        OAuthToken token = null;
        try {
            // Blocks the OkHttp thread until the refresh call emits; an empty result throws
            // NoSuchElementException, which is only logged and leaves the stored token as it was.
            token = getAuthTokenExecutor.getObservable().blockingFirst();
        } catch (NoSuchElementException e) {
            Log.e(TAG, "Failed to refresh token");
        } catch (RuntimeException e) {
            // HTTP 400: the refresh token was refused, the session has ended. Without a token
            // authenticate gives up, so the 401 reaches the caller.
            if (!(e.getCause() instanceof HttpException) || ((HttpException) e.getCause()).code() != HttpURLConnection.HTTP_BAD_REQUEST) {
                throw e;
            }
            // With the token cleared, authenticate finds no token and returns null.
            networkProvider.setAuthToken(null);
        }

        if (token != null) {
            networkProvider.setAuthToken(token);
            preferencesProvider.saveRefreshToken(token.getRefreshToken());
        }
    }

    private boolean isTokenEqual(Response response) {
        // With no current token there is nothing to refresh, so this returns false.
        final OAuthToken authToken = networkProvider.getAuthToken();
        if (authToken != null) {
            String currentAccessToken = authToken.getAccessTokenWithType();
            String requestAccessToken = response.request().header("Authorization");
            return TextUtils.equals(currentAccessToken, requestAccessToken);
        }

        return false;
    }
}
