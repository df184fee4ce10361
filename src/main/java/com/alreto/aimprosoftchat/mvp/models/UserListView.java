/*
 * Wraps a list of UserEntity so it can travel as a single Parcelable. writeToParcel writes the
 * list with writeTypedList, and the Parcel constructor rebuilds it through UserEntity.CREATOR, so
 * the entity's own parcel format decides what survives.
 */
package com.alreto.aimprosoftchat.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;

import java.util.ArrayList;
import java.util.List;

public class UserListView implements Parcelable {

    ArrayList<UserEntity> viewList;

    protected UserListView(Parcel in) {
        viewList = in.createTypedArrayList(UserEntity.CREATOR);
    }

    /**
     * Returns the held list itself, so a caller's changes show in this object.
     */
    public List<UserEntity> getUsers() {
        return viewList;
    }

    public void setUsers(ArrayList<UserEntity> users) {
        this.viewList = users;
    }

    public static final Creator<UserListView> CREATOR = new Creator<UserListView>() {
        @Override
        public UserListView createFromParcel(Parcel in) {
            return new UserListView(in);
        }

        @Override
        public UserListView[] newArray(int size) {
            return new UserListView[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(viewList);
    }
}
