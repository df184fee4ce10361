/*
 * Launch routing contract: open chat, login or share, or login for a result, and finish.
 */
package com.alreto.aimprosoftchat.mvp.views;

public interface MVPLaunchActivity {
    void startChatActivity();

    void startLoginActivity();

    void finishActivity();

    void errorToast();

    void startShareActivity();

    void startLoginActivityForResult();
}
