/*
 * Contract for the login screen: it toggles sign-in, shows field errors for login, password and
 * team URL, and handles progress and toasts. It supports fingerprint sign-in through an androidx
 * BiometricPrompt CryptoObject.
 */
package com.alreto.aimprosoftchat.mvp.views;

import android.app.Application;

import androidx.biometric.BiometricPrompt;

public interface MVPLoginView {
    void enableSignIn();

    void disableSignIn();

    void populateAutoComplete(String email);

    void redrawLoginPageAndChangeAuthType();

    void showFingerprintAuthDialog(BiometricPrompt.CryptoObject cryptoObject);

    void authSuccess();

    void authFail(String message);

    void setCredentials(String email, String password);

    void showEnableFingerprintDialog();

    void showProgressDialog(boolean show);

    void showSomethingWentWrongToast();

    void setIncorrectLoginText(String error);

    /**
     * Password errors come in two overloads, a resource id or a ready string, so the argument type
     * picks which one runs.
     */
    void setIncorrectPasswordText(int resId);

    void setIncorrectTeamUrlText(String error);

    void setIncorrectPasswordText(String error);

    void showFingerprintButton();

    void showConnectionTypeToast(String message);

    void showLoadFromServerProgress();

    void hideLoadFromServerProgress();

    Application getApplication();

    void showProgress();

    void showFlipperPage(int flipperPageIndex);

    void startChatActivity();
}
