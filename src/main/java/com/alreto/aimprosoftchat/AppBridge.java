/*
 * Contract through which activities reach application-wide state: the device id and message uids,
 * the authorization, chat-open and foreground flags, a pending dialog intent and the injection
 * component.
 */
package com.alreto.aimprosoftchat;

import android.content.Intent;

import com.alreto.aimprosoftchat.injectors.components.IAimAppComponent;

public interface AppBridge {

    String getAndroidId();

    String getMessageUid(long messageSentTime);

    void setAutorized(boolean autorized);

    boolean isAuthorized();

    void setChatOpened(boolean chatOpened);

    boolean isInForeground();

    void setInForeground(boolean inForeground);

    Intent getPendingDialog();

    IAimAppComponent getAppComponent();
}
