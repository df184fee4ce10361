/*
 * Runs a fingerprint scan through FingerprintManagerCompat and forwards each of its four outcomes
 * to one Callback, as plain strings or as the raw result. startListening begins a scan with a new
 * cancellation signal. stopListening cancels it and records that the cancellation came from this
 * side, which isSelfCancelled exposes. Events that arrive while no callback is set are dropped.
 */
package com.alreto.aimprosoftchat.utils.fingerprint;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.alreto.aimprosoftchat.AimChatApplication;

import javax.inject.Inject;

public class FingerprintAuthHelper extends FingerprintManagerCompat.AuthenticationCallback {

    private FingerprintManagerCompat fingerprintManager;

    private CancellationSignal cancellationSignal;

    private Callback callback;

    /**
     * Lets the callback tell a cancellation started by stopListening from one reported by the
     * system, for example by checking it inside onAuthError.
     */
    private boolean selfCancelled;

    @Inject
    FingerprintAuthHelper(final AimChatApplication aimChatApplication) {
        fingerprintManager = FingerprintManagerCompat.from(aimChatApplication);
    }

    public void startListening(FingerprintManagerCompat.CryptoObject cryptoObject) {
        this.cancellationSignal = new CancellationSignal();
        // Reset for each scan so a flag left by an earlier stopListening does not carry over.
        selfCancelled = false;
        fingerprintManager.authenticate(cryptoObject, 0 /* flags */, cancellationSignal, this,
                null);
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            // Set before cancel() so the error that the cancellation produces can be recognised.
            // Nulling the signal makes a second stopListening a no-op.
            selfCancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }


    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        if (callback != null) {
            callback.onAuthError(errString.toString());
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        if (callback != null) {
            callback.onAuthHelp(helpString.toString());
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public boolean isSelfCancelled() {
        return selfCancelled;
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        if (callback != null) {
            callback.onAuthSucceeded(result);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        if (callback != null) {
            callback.onAuthFailed();
        }
    }

    public interface Callback {
        void onAuthError(String error);

        void onAuthFailed();

        void onAuthHelp(String help);

        void onAuthSucceeded(FingerprintManagerCompat.AuthenticationResult result);
    }
}
