/*
 * Tells the chat server to stop sending pushes to this device. The device id and type are fixed
 * when the instance is built, so each call sends the same JSON body.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.utils.HttpUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Drops the push subscription of this device, named by deviceId and deviceType.
 */
public class UnsubscribePushTokenExecutor extends NetworkUseCase<Object> {

  private final HashMap<String, String> subscription;

  @Inject
  public UnsubscribePushTokenExecutor(final AimChatApplication aimChatApplication) {
    super(aimChatApplication);

    // Built once here, since the Android id and the device type constant stay the same for the
    // instance's life.
    subscription = new HashMap<>();
    subscription.put(HttpUtils.PUSH_DEVICE_ID_PARAM, aimChatApplication.getAndroidId());
    subscription.put(HttpUtils.PUSH_DEVICE_TYPE_PARAM, HttpUtils.PUSH_DEVICE_TYPE_ANDROID_PARAM);
  }

  @Override
  protected Observable<Object> buildUseCaseObservable() {
    // Gson turns the two-entry map into a JSON object, which is sent with an explicit UTF-8 JSON
    // content type.
    final RequestBody body =
        RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(subscription));

    return getProvider().getChatApi().unsubscribePushToken(body).toObservable();
  }

  @Override
  protected boolean isCompletable() {
    return true;
  }
}
