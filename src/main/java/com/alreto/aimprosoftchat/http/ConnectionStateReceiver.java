/*
 * Reacts to connectivity-change broadcasts by classifying the new network state and rebroadcasting
 * a local no-network or network-restored event. Two pieces of state are shared across calls: the
 * NetworkProvider's no-connection flag, and the last connection type name stored in the private
 * ConnectionType preferences file. handleIntent reads the active network, checks it against both,
 * updates them, and sends the event through LocalBroadcastManager so only in-process receivers
 * hear it. A MOBILE-to-WIFI switch while not signing in is first reported as a drop; the next
 * broadcast, with the flag set, reports a restore.
 */
package com.alreto.aimprosoftchat.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository;
import com.alreto.aimprosoftchat.mvp.usecases.RestoreConnectionExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.StompConnectExecutor;
import com.alreto.aimprosoftchat.services.AimChatEvent;
import com.alreto.aimprosoftchat.utils.ConnectivityManagerUtils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ConnectionStateReceiver extends BroadcastReceiver {

    /**
     * Used only for the log line; it starts at 1 and is incremented after each read, per receiver
     * instance.
     */
    int count = 1;

    private final SharedPreferencesProvider preferences;
    private final ConnectivityManagerUtils connectivityManagerUtils;
    private final RestoreConnectionExecutor restoreConnectionExecutor;
    private final DraftsRepository draftsRepository;
    private final AimChatApplication aimChatApplication;
    private final StompConnectExecutor stompConnectExecutor;
    private final NetworkProvider networkProvider;

    @Inject
    public ConnectionStateReceiver(
            final NetworkProvider networkProvider,
            final SharedPreferencesProvider preferences,
            final ConnectivityManagerUtils connectivityManagerUtils,
            final RestoreConnectionExecutor restoreConnectionExecutor,
            final AimChatApplication aimChatApplication,
            final DraftsRepository draftsRepository,
            final StompConnectExecutor stompConnectExecutor) {
        this.aimChatApplication = aimChatApplication;
        this.connectivityManagerUtils = connectivityManagerUtils;
        this.draftsRepository = draftsRepository;
        this.networkProvider = networkProvider;
        this.preferences = preferences;
        this.restoreConnectionExecutor = restoreConnectionExecutor;
        this.stompConnectExecutor = stompConnectExecutor;
    }

    /**
     * LocalBroadcastManager delivers the intent only to receivers registered inside this process,
     * never to other apps.
     */
    private void sendBroadcast(
            final Context context,
            final String action
    ) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
    }

    @Override
    public void onReceive(Context con, Intent intent) {
        // Intents with any other action reach the receiver but are ignored.
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            handleIntent(con);
        }
    }

    private void handleIntent(Context context) {
        NetworkInfo ni = connectivityManagerUtils.getActiveNetworkInfo();
        Log.e("ConnectionStateReceiver", "-----------> Count " + count++);
        // The NO_NETWORK event fires once per drop; a later null network with the flag already set
        // matches no branch and only rewrites the stored type unchanged.
        if (ni == null && !networkProvider.isNoConnection()) {
            sendBroadcast(context, AimChatEvent.ACTION_NO_NETWORK.getName());
            networkProvider.setNoConnection();
            return;
        } else if (!preferences.isSigning() && !networkProvider.isNoConnection() && isSwitchedFromMobileToWifi(ni, context)) {
            networkProvider.setNoConnection();
            saveConnectionTypeToPref(context, ni.getTypeName());
            sendBroadcast(context, AimChatEvent.ACTION_NO_NETWORK.getName());
            return;
        } else if ((ni != null && networkProvider.isNoConnection()) || isSwitchedFromMobileToWifi(ni, context)) {
            long lastSeenTime = preferences.getLastSeenTime();
            long milliseconds = Calendar.getInstance().getTime().getTime() - preferences.getLastSeenTime();
            // The gap since the stored last seen time is compared with 300 seconds: 400000 ms is
            // 400 s and takes this branch, while 120000 ms is 120 s and takes the next; both clear
            // the flag, broadcast NETWORK_RESTORED and record the current type.
            if (TimeUnit.MILLISECONDS.toSeconds(milliseconds) >= TimeUnit.SECONDS.toSeconds(300)) {
                networkProvider.setConnectionRestored();
                sendBroadcast(context, AimChatEvent.ACTION_NETWORK_RESTORED.getName());
                setLastConnectionType(context, ni);
                return;
            } else if (TimeUnit.MILLISECONDS.toSeconds(milliseconds) < TimeUnit.SECONDS.toSeconds(300)) {
                networkProvider.setConnectionRestored();
                sendBroadcast(context, AimChatEvent.ACTION_NETWORK_RESTORED.getName());
                setLastConnectionType(context, ni);
                return;
            } else {
                restoreConnectionExecutor.execute(
                        restored -> {
                            networkProvider.setConnectionRestored();
                            networkProvider.getWebsocketClient().setLastSeen(lastSeenTime);
                            stompConnectExecutor.execute(
                                    connected -> {
                                        networkProvider.setConnectionRestored();
                                        sendBroadcast(context, AimChatEvent.ACTION_NETWORK_RESTORED.getName());
                                    }
                            );

                            if (!aimChatApplication.isAuthorized()) {
                                networkProvider.setNoConnection();
                            }

                        },
                        e -> {
                            if (!TextUtils.isEmpty(preferences.getTeamUrl()))
                                sendBroadcast(context, AimChatEvent.ACTION_NETWORK_RESTORED.getName());
                        }
                );
            }
        }

        // Reached only when no branch returned, so the stored type still tracks the current
        // network.
        setLastConnectionType(context, ni);
    }

    /**
     * With no active network the stored value is written back unchanged, so a drop never erases
     * the last known type.
     */
    private void setLastConnectionType(final Context context, NetworkInfo activeNetInfo) {
        if (activeNetInfo != null) {
            Log.e("ConnectionStateReceiver", "-------------> activeNetInfo != null + type " + activeNetInfo.getTypeName());
            saveConnectionTypeToPref(context, activeNetInfo.getTypeName());
        } else {
            Log.e("ConnectionStateReceiver", "-------------> activeNetInfo == null");
            saveConnectionTypeToPref(context, getLastConnectionType(context));
        }
    }

    private boolean isSwitchedFromMobileToWifi(NetworkInfo activeNetInfo, Context context) {
        // NetworkInfo type names are compared as exact strings, so only a stored MOBILE followed
        // by an active WIFI counts as a switch.
        return activeNetInfo != null && activeNetInfo.getTypeName().equals("WIFI") && getLastConnectionType(context).equals("MOBILE");
    }

    private String getLastConnectionType(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ConnectionType", Context.MODE_PRIVATE);
        // The "not connected" default means no switch can be detected until some type has been
        // stored.
        String lastConnectionType = sharedPreferences.getString("lastConnectionType", "not connected");
        Log.e("ConnectionStateReceiver", "---------> lastConnectionType " + lastConnectionType);
        return lastConnectionType;
    }

    private void saveConnectionTypeToPref(final Context context, final String connectionTypeName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ConnectionType", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("lastConnectionType", "WIFI");
        editor.putString("lastConnectionType", connectionTypeName);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the next broadcast already sees the new type.
        editor.apply();
    }
}
