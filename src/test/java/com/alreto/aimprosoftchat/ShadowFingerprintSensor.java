package com.alreto.aimprosoftchat;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.Executor;

/**
 * Stands in for the device's fingerprint sensor behind the system's biometric prompt: on a phone, the prompt's
 * success hands back the CryptoObject the app passed in, its cipher unlocked; Robolectric's prompt hands back
 * none. The user's touch is the test's to give (touch()). Registered for every test in robolectric.properties.
 */
@Implements(BiometricPrompt.class)
public class ShadowFingerprintSensor extends ShadowBiometricPrompt {

    private static BiometricPrompt.CryptoObject crypto;
    private static Executor executor;
    private static BiometricPrompt.AuthenticationCallback callback;

    @Implementation
    @Override
    protected void authenticate(BiometricPrompt.CryptoObject crypto, CancellationSignal cancel, Executor executor,
            BiometricPrompt.AuthenticationCallback callback) {
        super.authenticate(crypto, cancel, executor, callback);
        ShadowFingerprintSensor.crypto = crypto;
        ShadowFingerprintSensor.executor = executor;
        ShadowFingerprintSensor.callback = callback;
    }

    /** The user's finger on the sensor while the prompt shows: it succeeds with the app's CryptoObject. */
    public static void touch() {
        BiometricPrompt.AuthenticationResult result = ReflectionHelpers.callConstructor(
                BiometricPrompt.AuthenticationResult.class, ClassParameter.from(BiometricPrompt.CryptoObject.class, crypto),
                ClassParameter.from(int.class, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        executor.execute(() -> callback.onAuthenticationSucceeded(result));
    }
}
