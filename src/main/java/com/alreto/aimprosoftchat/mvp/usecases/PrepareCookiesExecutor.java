/*
 * Clears the JSESSIONID session cookie stored for the API base URL and then reports success. The
 * work happens inside the observable returned to the NetworkUseCase base, so nothing is removed
 * until that observable is subscribed.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.utils.HttpUtils;

import io.reactivex.Observable;

import java.net.HttpCookie;
import java.net.URI;

import javax.inject.Inject;

public class PrepareCookiesExecutor extends NetworkUseCase<Boolean> {

    @Inject
    public PrepareCookiesExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable() {
        // Observable.create runs this lambda on each subscription. It emits true whether or not a
        // cookie was found, and it never calls onComplete.
        return Observable.create(emitter -> {
            HttpCookie httpCookie = getProvider().getCookieManager().getCookieByName("JSESSIONID");
            // A null lookup means no session cookie is stored, so there is nothing to remove.
            if (httpCookie != null) {
                getProvider().getCookieManager().getCookieStore()
                        .remove(URI.create(HttpUtils.API_BASE_URL), httpCookie);
            }
            emitter.onNext(true);
        });
    }
}
