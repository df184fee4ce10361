package com.alreto.aimprosoftchat.mvp.models;

import android.os.Parcel;

/**
 * One named user preference. Values of any type are kept as their String.valueOf text, so a null
 * value reads back as "null" and a number parsed from JSON as e.g. "1.0".
 */
public class PreferenceView implements IUIModel {

    private long id;
    private String name;
    private String value;

    public PreferenceView(final String name, final Object value) {
        this.name = name;
        this.value = String.valueOf(value);
    }

    protected PreferenceView(Parcel in) {
        id = in.readLong();
        name = in.readString();
        value = in.readString();
    }

    public long getId() {
        return id;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public static final Creator<PreferenceView> CREATOR = new Creator<PreferenceView>() {
        @Override
        public PreferenceView createFromParcel(Parcel in) {
            return new PreferenceView(in);
        }

        @Override
        public PreferenceView[] newArray(int size) {
            return new PreferenceView[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(value);
    }
}
