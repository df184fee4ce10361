package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class LoadSnippetExecutor extends NetworkUseCase<String> {
    /**
     * Both ids stay 0 unless set before the observable is built.
     */
    private long roomId;
    private long fileId;

    @Inject
    public LoadSnippetExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setRoomId(final long roomId) {
        this.roomId = roomId;
    }

    public void setFileId(final long fileId) {
        this.fileId = fileId;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return getProvider().getChatApi().download(roomId, fileId).flatMap(new Function<ResponseBody, Observable<String>>() {
          @Override
          public Observable<String> apply(ResponseBody body) throws Exception {
            // string() reads the whole body into memory and closes it, so the body cannot be read
            // a second time.
            return Observable.just(body.string());
          }
        });
    }

}
