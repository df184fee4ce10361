/*
 * Requests an OAuth token from the auth API. Callers set the grant type and either the username
 * and password or the refresh token before the base class builds the request. The setters only
 * store values, so each request uses whatever was set last.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.OAuthToken;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Gets an OAuth token with the password grant or renews it with the refresh_token grant. The
 * client credentials come from the system properties aimchat.oauth.clientId and
 * aimchat.oauth.clientSecret.
 */
public class GetAuthTokenExecutor extends NetworkUseCase<OAuthToken> {

    private static final String REFRESH_TOKEN_GRANT_TYPE = "refresh_token";
    private static final String CLIENT_ID_PROPERTY = "aimchat.oauth.clientId";
    private static final String CLIENT_SECRET_PROPERTY = "aimchat.oauth.clientSecret";

    private String grantType;
    private String username;
    private String password;
    private String refreshToken;

    @Inject
    public GetAuthTokenExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setGrantType(final String grantType) {
        this.grantType = grantType;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public void setRefreshToken(final String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    protected Observable<OAuthToken> buildUseCaseObservable() {
        // System.getProperty returns null when a property is unset, and that null is handed to the
        // API call unchanged.
        final String clientId = System.getProperty(CLIENT_ID_PROPERTY);
        final String clientSecret = System.getProperty(CLIENT_SECRET_PROPERTY);

        // The constant is the receiver, so a null grant type compares false instead of throwing
        // and falls through to the username and password request.
        if (REFRESH_TOKEN_GRANT_TYPE.equals(grantType)) {
            return getProvider().getAuthApi().refreshAuthToken(grantType, refreshToken, clientId, clientSecret);
        }
        // Every other grant type sends the username and password, and the refresh token is left
        // out of this request.
        return getProvider().getAuthApi().authToken(grantType, username, password, clientId, clientSecret);
    }
}
