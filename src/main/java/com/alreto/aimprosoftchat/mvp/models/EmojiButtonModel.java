/*
 * Immutable model of one emoji reaction button: unicode text, icon resource id, count of reacting
 * users and selected state. Instances come from EmojiButtonBuilder or from a Parcel. The builder's
 * defaults are a null unicode, icon 0, count -1 and not selected, so a count never set reads as
 * -1. writeToParcel matches the Parcel constructor field by field.
 */
package com.alreto.aimprosoftchat.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class EmojiButtonModel implements Serializable, Parcelable {

    private final String unicode;
    private final int buttonIconResourceId;
    private final int count;
    private final boolean isSelected;

    protected EmojiButtonModel(Parcel in) {
        unicode = in.readString();
        buttonIconResourceId = in.readInt();
        count = in.readInt();
        // The boolean travels as a byte, 1 for true and 0 for false. Any nonzero byte reads back
        // as selected.
        isSelected = in.readByte() != 0;
    }

    /**
     * Private, so outside of parceling the builder is the only way to create an instance.
     */
    private EmojiButtonModel(EmojiButtonBuilder builder) {
        this.unicode = builder.optUnicode;
        this.buttonIconResourceId = builder.optButtonIcon;
        this.count = builder.optCount;
        this.isSelected = builder.optIsSeleted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unicode);
        dest.writeInt(buttonIconResourceId);
        dest.writeInt(count);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public static final Creator<EmojiButtonModel> CREATOR = new Creator<EmojiButtonModel>() {
        @Override
        public EmojiButtonModel createFromParcel(Parcel in) {
            return new EmojiButtonModel(in);
        }

        @Override
        public EmojiButtonModel[] newArray(int size) {
            return new EmojiButtonModel[size];
        }
    };

    public int getButtonIconResourceId() {
        return buttonIconResourceId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getUnicode() {
        return unicode;
    }

    public int getReactUserCount() {
        return count;
    }

    public static class EmojiButtonBuilder {

        private String optUnicode = null;
        private int optButtonIcon = 0;
        /**
         * -1 sets an unset count apart from a real count of zero.
         */
        private int optCount = -1;
        private boolean optIsSeleted = false;

        public EmojiButtonBuilder setUnicode(String unicode) {
            this.optUnicode = unicode;
            return this;
        }

        public EmojiButtonBuilder setButtonIconResourceId(int icon) {
            this.optButtonIcon = icon;
            return this;
        }

        public EmojiButtonBuilder setReactUserCount(int count) {
            this.optCount = count;
            return this;
        }

        public EmojiButtonBuilder setButtonSelected(boolean isButtonSelected) {
            this.optIsSeleted = isButtonSelected;
            return this;
        }

        /**
         * Each call makes a new instance from the current options, so one builder can produce
         * several models.
         */
        public EmojiButtonModel build() {
            return new EmojiButtonModel(this);
        }
    }
}
