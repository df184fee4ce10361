/*
 * Parcelable avatar that holds raw image bytes and a user id. It decodes a Bitmap on the first
 * getBitmap call and caches it. Only the id and bytes go into a Parcel, so the bitmap is decoded
 * again after unparceling. empty() gives zero-length bytes with user id -1, which isEmpty reports
 * as empty.
 */
package com.alreto.aimprosoftchat.mvp.models;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

public class AvatarImage implements Parcelable{

    public static final Creator<AvatarImage> CREATOR = new Creator<AvatarImage>() {
        @Override
        public AvatarImage createFromParcel(Parcel in) {
            return new AvatarImage(in);
        }

        @Override
        public AvatarImage[] newArray(int size) {
            return new AvatarImage[size];
        }
    };

    private long mUserId;
    private byte[] mBytes;

    private Bitmap mBitmap;

    public AvatarImage(Parcel in) {
        mUserId = in.readLong();
        mBytes = in.createByteArray();
    }

    public AvatarImage(byte[] bytes, long userId) {
        mBytes = bytes;
        mUserId = userId;
    }

    public static AvatarImage empty(){
        return new AvatarImage(new byte[0], -1);
    }

    public long getUserId() {
        return mUserId;
    }

    public byte[] getBytes() {
        return mBytes;
    }

    public boolean isEmpty(){
        return mBytes == null || mBytes.length == 0;
    }

    public Bitmap getBitmap() {
        if (mBitmap==null) {
            // decodeByteArray returns null for empty or undecodable bytes. The field then stays
            // null, so every later call tries the decode again.
            mBitmap = BitmapFactory.decodeByteArray(mBytes, 0, mBytes.length);
        }
        return mBitmap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mUserId);
        dest.writeByteArray(mBytes);
    }

}
