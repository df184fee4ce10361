/*
 * Bundles a list of user preferences and a list of room settings so both travel through one Parcel
 * together. writeToParcel writes user settings and then room settings, and the Parcel constructor
 * reads them back in that same order.
 */
package com.alreto.aimprosoftchat.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SettingsViaWebsocketView implements Parcelable {

    ArrayList<PreferenceView> userSettings;
    ArrayList<RoomSettingsView> roomSettings;

    public SettingsViaWebsocketView(ArrayList<PreferenceView> userSettings, ArrayList<RoomSettingsView> roomSettings){
        this.userSettings = userSettings;
        this.roomSettings = roomSettings;
    }

    public SettingsViaWebsocketView(Parcel in) {
        // Each class loader lets the Parcel find the element classes when it rebuilds items;
        // readArrayList returns null when a null list was written.
        userSettings = in.readArrayList(PreferenceView.class.getClassLoader());
        roomSettings = in.readArrayList(RoomSettingsView.class.getClassLoader());
    }

    public static final Creator<SettingsViaWebsocketView> CREATOR = new Creator<SettingsViaWebsocketView>() {

        @Override
        public SettingsViaWebsocketView createFromParcel(Parcel source) {
            return new SettingsViaWebsocketView(source);
        }

        @Override
        public SettingsViaWebsocketView[] newArray(int size) {
            return new SettingsViaWebsocketView[size];
        }
    };

    public ArrayList<PreferenceView> getUserSettings() {
        return userSettings;
    }

    public void setUserSettings(ArrayList<PreferenceView> userSettings) {
        this.userSettings = userSettings;
    }

    public ArrayList<RoomSettingsView> getRoomSettings() {
        return roomSettings;
    }

    public void setRoomSettings(ArrayList<RoomSettingsView> roomSettings) {
        this.roomSettings = roomSettings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping these two writes requires swapping the two reads in the Parcel constructor as
        // well.
        dest.writeList(userSettings);
        dest.writeList(roomSettings);
    }
}
