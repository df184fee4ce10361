/*
 * OkHttp interceptor that reacts to 401 responses after they arrive. Unless the websocket is being
 * restored, it sends a foreground app to the login screen, or asks for a token refresh when the
 * app is in the background. In both cases it marks the application as unauthorized.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import android.content.Intent;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.activities.LoginActivity;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthErrorInterceptor implements Interceptor {

    private static final String TAG = "AuthErrorHandler";

    private final NetworkProvider networkProvider;
    private final AimChatApplication application;

    public AuthErrorInterceptor(final NetworkProvider networkProvider, final AimChatApplication application) {
        this.networkProvider = networkProvider;
        this.application = application;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request runs first and is never changed. The response is returned exactly as
        // received in every branch.
        Response response = chain.proceed(request);

        if (response.code() == 401 && !networkProvider.isWebsocketBeingRestored()) {
            if (application.isInForeground()) {
                Intent intent = new Intent(application, LoginActivity.class);
                // These flags start LoginActivity in a new task and clear the existing task, so
                // Back cannot return to earlier screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                application.startActivity(intent);
            } else {
                networkProvider.refreshAuthToken();
            }
            application.setAutorized(false);
        }
        return response;
    }
}
