/*
 * Turns a settings message into an intent carrying a SettingsViaWebsocketView. Gson reads the body
 * twice: once as a loose map that is flattened into name and value preference pairs, and once as
 * UserSettingsMobileView for its room settings. The intent's action is the destination, and the
 * view travels in the "messagePayload" extra.
 */
package com.alreto.aimprosoftchat.websockets.subscriptions;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alreto.aimprosoftchat.mvp.models.PreferenceView;
import com.alreto.aimprosoftchat.mvp.models.SettingsViaWebsocketView;
import com.alreto.aimprosoftchat.mvp.models.UserSettingsMobileView;
import com.alreto.aimprosoftchat.utils.EventSaverUtils;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SettingsSubscription extends Subscription<SettingsViaWebsocketView> {

    private static final String LOG_TAG = SettingsSubscription.class.getName();

    public SettingsSubscription(final Context context, final String destination, final EventSaverUtils eventSaver) {
        super(context, destination, eventSaver);
    }

    @Override
    protected Class<SettingsViaWebsocketView> getServiceClass(String destination) {
        return SettingsViaWebsocketView.class;
    }

    @Override
    protected boolean onMessageResult(String destination, Intent intent) {
        Log.e("SettingsSub", destination);

        return true;
    }

    /**
     * Returns null, not an intent, when there is no context or when no flat settings remain after
     * flattening.
     */
    @Override
    public Intent parseJsonBody(String messageBody, String destination){
        Map<String,Object> settingsMap=getSettingsMap(messageBody);
        UserSettingsMobileView userSettingsMobileView = gson.fromJson(messageBody, UserSettingsMobileView.class);
        Intent intent;

        if (mContext != null) {
            if(!settingsMap.isEmpty()){
                ArrayList<PreferenceView> preferenceViewList = new ArrayList<>();
                for (Map.Entry<String, Object> entry : settingsMap.entrySet()) {
                    // Values are turned into text as Gson read them, so a JSON number 5 becomes
                    // "5.0". The list follows HashMap order, which is not fixed.
                    preferenceViewList.add(new PreferenceView(entry.getKey(),String.valueOf(entry.getValue())));
                }
                SettingsViaWebsocketView viaWebsocketView = new SettingsViaWebsocketView(preferenceViewList, userSettingsMobileView.getRoomSettings());
                intent = new Intent(destination);
                intent.putExtra("messagePayload", viaWebsocketView);
            }else{
                intent = null;
            }
        } else {
            intent = null;
        }
        return intent;
    }



    /**
     * Flattens the body into one map: the top-level fields other than mobileSettings and
     * roomSpecificSettings, plus each field inside mobileSettings.
     */
    private Map<String,Object> getSettingsMap(String messageBody){
        Map<String,Object> settingsMap=new HashMap<>();

        LinkedTreeMap mobileSettings=gson.fromJson(messageBody,LinkedTreeMap.class);
        LinkedTreeMap mobileSettingsMap=(LinkedTreeMap)mobileSettings.remove("mobileSettings");
        mobileSettings.remove("roomSpecificSettings");

        settingsMap.putAll(mobileSettings);
        // mobileSettings is added second, so on a name clash, for example "sound" at both levels,
        // its value wins.
        settingsMap.putAll(mobileSettingsMap);

        return settingsMap;
    }

}
