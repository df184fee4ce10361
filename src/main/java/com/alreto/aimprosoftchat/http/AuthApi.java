/*
 * Calls the OAuth token endpoint through Retrofit, where both methods POST form-encoded fields to
 * the same token path and emit the parsed OAuthToken: one sends username and password, the other a
 * refresh token, each with client credentials.
 */
package com.alreto.aimprosoftchat.http;

import com.alreto.aimprosoftchat.mvp.models.OAuthToken;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthApi {
    @FormUrlEncoded
    @POST("token")
    Observable<OAuthToken> authToken(@Field("grant_type") String grantType,
                                     @Field("username") String username,
                                     @Field("password") String password,
                                     @Field("client_id") String clientId,
                                     @Field("client_secret") String clientSecret);

    @FormUrlEncoded
    @POST("token")
    Observable<OAuthToken> refreshAuthToken(@Field("grant_type") String grantType,
                                            @Field("refresh_token") String refreshToken,
                                            @Field("client_id") String clientId,
                                            @Field("client_secret") String clientSecret);
}
