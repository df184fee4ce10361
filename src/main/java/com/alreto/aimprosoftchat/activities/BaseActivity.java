/*
 * Base for every activity here. After injection in super.onCreate, it caches the application as
 * AppBridge and locks the screen to portrait. It keeps the injected connectivity receiver
 * registered for system network changes until onDestroy.
 */
package com.alreto.aimprosoftchat.activities;

import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.alreto.aimprosoftchat.AppBridge;
import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

public abstract class BaseActivity extends DaggerAppCompatActivity {

    @Inject
    ConnectionStateReceiver connectionStateReceiver;

    @Inject
    NetworkProvider networkProvider;

    protected AppBridge appBridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws ClassCastException unless the Application class implements AppBridge, as
        // AimChatApplication does.
        appBridge = (AppBridge) getApplication();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectionStateReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        if (connectionStateReceiver != null) {
            unregisterReceiver(connectionStateReceiver);
            // Nulling the field makes a repeated onDestroy skip the unregister, which would
            // otherwise throw IllegalArgumentException for a receiver that is no longer
            // registered.
            connectionStateReceiver = null;
        }
        super.onDestroy();
    }
}
