/*
 * Wraps the system ConnectivityManager to report the currently active network.
 */
package com.alreto.aimprosoftchat.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityManagerUtils {

    private ConnectivityManager connectivityManager;

    public ConnectivityManagerUtils(Context context) {
        // The service is looked up once here and reused by every later call.
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public NetworkInfo getActiveNetworkInfo() {
        // Returns null when no network is active, so callers must check.
        return connectivityManager.getActiveNetworkInfo();
    }
}
