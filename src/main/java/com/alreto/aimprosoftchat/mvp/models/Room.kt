/*
 * Holds one chat room's data as mutable fields, with Gson reading isDefault from the JSON key
 * defaultRoom. The type checks compare the raw channelType string against the ChannelType values.
 * Parcelable support writes and reads the fields in one fixed order, so both sides must change
 * together.
 */
package com.alreto.aimprosoftchat.mvp.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class Room : IUIModel {

    /**
     * Kept as a raw string, not a ChannelType, so an unknown value makes isDirect, isPublic and
     * isPrivate all false; a new Room starts as "public".
     */
    var channelType: String? = ChannelType.PUBLIC.value

    var members: List<Long> = arrayListOf()

    var id: Long = 0

    var name: String? = null

    var description: String? = null

    @SerializedName("defaultRoom")
    var isDefault: Boolean = false

    /**
     * TextUtils.equals treats two nulls as equal and null against text as unequal, so a null
     * channelType fails all three checks.
     */
    fun isDirect() = TextUtils.equals(channelType, ChannelType.DIRECT.value)

    fun isPublic() = TextUtils.equals(channelType, ChannelType.PUBLIC.value)

    fun isPrivate() = TextUtils.equals(channelType, ChannelType.PRIVATE.value)

    override fun describeContents(): Int = 0

    constructor() : super()

    /**
     * Fields must be read in the same order writeToParcel writes them: id, name, description,
     * channelType, isDefault, members.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()
        description = parcel.readString()
        channelType = parcel.readString()
        // Any nonzero byte reads as true, matching the 1 or 0 written in writeToParcel.
        isDefault = parcel.readByte() != 0.toByte()
        // A null array read back becomes an empty list, so members is never null.
        members = parcel.createLongArray()?.toMutableList() ?: arrayListOf()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(channelType)
        parcel.writeByte(if (isDefault) 1 else 0)
        parcel.writeLongArray(members.toLongArray())
    }

    companion object CREATOR : Parcelable.Creator<Room> {
        override fun createFromParcel(parcel: Parcel): Room {
            return Room(parcel)
        }

        override fun newArray(size: Int): Array<Room?> {
            return arrayOfNulls(size)
        }
    }
}
