/*
 * Carries a list of UserStatusView objects as one Parcelable. The list is written with
 * writeTypedList and rebuilt through UserStatusView.CREATOR. Because the only constructor reads
 * from a Parcel, every instance comes from parcelled data.
 */
package com.alreto.aimprosoftchat.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserStatusListView implements Parcelable {

    private List<UserStatusView> statusViews;

    protected UserStatusListView(Parcel in) {
        statusViews = in.createTypedArrayList(UserStatusView.CREATOR);
    }

    public List<UserStatusView> getStatusViews() {
        return statusViews;
    }

    public static final Creator<UserStatusListView> CREATOR = new Creator<UserStatusListView>() {
        @Override
        public UserStatusListView createFromParcel(Parcel in) {
            return new UserStatusListView(in);
        }

        @Override
        public UserStatusListView[] newArray(int size) {
            return new UserStatusListView[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(statusViews);
    }
}
