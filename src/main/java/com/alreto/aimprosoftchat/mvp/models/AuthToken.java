/*
 * Read-only accessors for a token's scope, type, access and refresh strings, and a combined access
 * form.
 */
package com.alreto.aimprosoftchat.mvp.models;

public interface AuthToken {

    String getScope();

    String getTokenType();

    String getAccessToken();

    String getRefreshToken();

    String getAccessTokenWithType();
}
