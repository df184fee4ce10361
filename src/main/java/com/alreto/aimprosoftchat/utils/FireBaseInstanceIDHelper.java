package com.alreto.aimprosoftchat.utils;

import android.text.TextUtils;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.usecases.SubscribePushTokenExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.UnsubscribePushTokenExecutor;

import io.reactivex.internal.functions.Functions;

import javax.inject.Inject;

public class FireBaseInstanceIDHelper{

    private AimChatApplication aimChatApplication;

    @Inject
    public FireBaseInstanceIDHelper(AimChatApplication application) {
        this.aimChatApplication = application;
    }

    /**
     * Null or empty tokens are ignored. The new token is subscribed from the unsubscribe
     * completion callback, and also from the error handler when the unsubscribe fails.
     */
    public void updateSubscriptions(final String refreshToken){
        if(!TextUtils.isEmpty(refreshToken)){
            new UnsubscribePushTokenExecutor(aimChatApplication).execute(()->sendTokenToSubscribe(refreshToken),
                    throwable -> sendTokenToSubscribe(refreshToken));
        }
    }

    /**
     * Subscribes directly, with no prior unsubscribe and no empty check.
     */
    public void sendTokenToSubscribe(final String refreshToken){
        SubscribePushTokenExecutor subscribePushTokenExecutor = new SubscribePushTokenExecutor(aimChatApplication);
        subscribePushTokenExecutor.setPushToken(refreshToken);
        subscribePushTokenExecutor.execute();
    }
}
