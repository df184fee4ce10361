/*
 * Registers the device's push token with the chat server as a JSON body. The constructor seeds the
 * subscription map with the device id from the application and the device type. setPushToken adds
 * or replaces the token entry, and buildUseCaseObservable serialises the whole map with Gson.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SubscribePushTokenExecutor extends NetworkUseCase<Object> {

  private final HashMap<String, String> subscription;

  @Inject
  public SubscribePushTokenExecutor(final AimChatApplication aimChatApplication) {
    super(aimChatApplication);

    subscription = new HashMap<>();
    subscription.put("deviceId", aimChatApplication.getAndroidId());
    subscription.put("deviceType", "ANDROID");
  }

  public void setPushToken(final String pushToken) {
    subscription.put("pushToken", pushToken);
  }

  @Override
  protected Observable<Object> buildUseCaseObservable() {
    // The body is one JSON object with the keys deviceId, deviceType and pushToken; if
    // setPushToken was never called, the pushToken key is absent.
    final RequestBody body =
        RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(subscription));

    return getProvider().getChatApi().subscribePushToken(body).toObservable();
  }
}
