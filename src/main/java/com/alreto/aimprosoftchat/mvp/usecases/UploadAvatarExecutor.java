/*
 * Uploads the user's avatar. setFilepath names a local image, which is sent as a single multipart
 * part when the base class runs the request.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads the image at the given path as the current user's avatar, in a multipart part named
 * "file".
 */
public class UploadAvatarExecutor extends NetworkUseCase<Object> {
    private String filepath;

    @Inject
    public UploadAvatarExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setFilepath(final String filepath) {
        this.filepath = filepath;
    }

    @Override
    protected Observable<Object> buildUseCaseObservable() {
        // A null path makes the File constructor throw a NullPointerException, so setFilepath must
        // be called first.
        final File file = new File(filepath);
        final RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);

        return getProvider().getChatApi()
                .uploadAvatar(MultipartBody.Part.createFormData("file", file.getName(), body))
                .toObservable();
    }

    @Override
    protected boolean isCompletable() {
        return true;
    }
}
