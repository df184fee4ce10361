package com.alreto.aimprosoftchat;

import android.provider.Settings;

import java.security.Security;

/**
 * The app on Robolectric's device, which has no ANDROID_ID of its own: a phone has one from the start, and
 * the app reads it once as it starts (the device id of its push subscription and sign-out). Nor has it a
 * keystore: the device's, DeviceKeyStore, is installed empty as the app starts. Named in
 * robolectric.properties.
 */
public class DeviceApplication extends AimChatApplication {

    public static final String ANDROID_ID = "5c0a9e1f2b3d4e6a";

    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new DeviceKeyStore());
        super.onCreate();
    }
}
