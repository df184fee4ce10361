/*
 * Holds the tokens that Gson parses from the OAuth2 token endpoint's JSON and exposes them through
 * AuthToken.
 */
package com.alreto.aimprosoftchat.mvp.models;

import com.google.gson.annotations.SerializedName;

/**
 * The OAuth2 token response of oauth/token (password and refresh_token grants).
 */
public class OAuthToken implements AuthToken {

    /**
     * SerializedName maps each snake_case JSON key onto its camelCase field.
     */
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("scope")
    private String scope;

    @Override
    public String getScope() {
        return scope;
    }

    @Override
    public String getTokenType() {
        return tokenType;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * The Authorization header value, e.g. "Bearer 2f1c...".
     */
    @Override
    public String getAccessTokenWithType() {
        // Plain string joining: token type bearer and token abc give "bearer abc". A response with
        // no token_type gives text that starts with "null".
        return tokenType + " " + accessToken;
    }
}
