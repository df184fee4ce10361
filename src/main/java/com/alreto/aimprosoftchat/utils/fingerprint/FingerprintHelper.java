/*
 * Reports whether biometric authentication can be used right now. Only BIOMETRIC_SUCCESS counts,
 * so missing hardware or no enrolled biometrics both yield false.
 */
package com.alreto.aimprosoftchat.utils.fingerprint;

import android.content.Context;

import androidx.biometric.BiometricManager;

import com.alreto.aimprosoftchat.AimChatApplication;

import javax.inject.Inject;

public class FingerprintHelper {
    private final Context context;

    @Inject
    public FingerprintHelper(AimChatApplication aimChatApplication) {
        // Holds the application context rather than the application object itself.
        context = aimChatApplication.getApplicationContext();
    }

    public boolean isAvailableAndReady() {
        BiometricManager biometricManager = BiometricManager.from(context);
        int result = biometricManager.canAuthenticate();

        return result == BiometricManager.BIOMETRIC_SUCCESS;
    }
}
