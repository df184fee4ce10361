/*
 * Parcelable wrapper for one string property. The no-argument constructor leaves the value null
 * until setPropertyValue is called.
 */
package com.alreto.aimprosoftchat.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatProperty implements IUIModel {

    private String propertyValue;

    public ChatProperty() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString and readString both handle null, so an unset value comes back from a round
        // trip as null.
        dest.writeString(this.propertyValue);
    }

    protected ChatProperty(Parcel in) {
        this.propertyValue = in.readString();
    }

    public static final Parcelable.Creator<ChatProperty> CREATOR = new Parcelable.Creator<ChatProperty>() {
        @Override
        public ChatProperty createFromParcel(Parcel in) {
            return new ChatProperty(in);
        }

        @Override
        public ChatProperty[] newArray(int size) {
            return new ChatProperty[size];
        }
    };

    public String getPropertyValue() {
        return propertyValue;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

}
