package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class PinMessageExecutor extends NetworkUseCase<Response<ResponseBody>> {

    private MessageEntity message;

    @Inject
    public PinMessageExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    /**
     * Must be set before building. A null message throws NullPointerException.
     */
    public void setMessage(final MessageEntity message) {
        this.message = message;
    }

    /**
     * Toggles the pin. A pinned message is unpinned by its id alone; otherwise it is pinned in its
     * room with the body {"id": <message id>}.
     */
    @Override
    protected Observable<Response<ResponseBody>> buildUseCaseObservable() {
        HashMap<String, Long> messageId = new HashMap<>();
        messageId.put("id", message.getId());
        return message.isPinned()
            ? getProvider().getChatApi().unpinMessage(message.getId())
            : getProvider().getChatApi().pinMessage(message.getRoomId(), messageId);
    }
}
