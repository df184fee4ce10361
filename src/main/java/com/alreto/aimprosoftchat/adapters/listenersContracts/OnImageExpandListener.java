/*
 * Callback receiving the message whose image should be expanded.
 */
package com.alreto.aimprosoftchat.adapters.listenersContracts;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;

public interface OnImageExpandListener {

    void onImageExpand(MessageEntity messageEntity);
}
