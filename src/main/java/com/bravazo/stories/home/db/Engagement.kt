/*
 * Carries one engagement record of flat string and int fields so it can cross an Android Parcel.
 * Fields are written one by one and read back in the same positional order, since a Parcel holds
 * no field names.
 */
package com.bravazo.stories.home.db

import android.os.Parcel
import android.os.Parcelable

data class Engagement(
    @JvmField var dayTag: String? = null,
    @JvmField var thumbnail: String = "",
    @JvmField var profilePic: String? = null,
    @JvmField var lastUpdated: String = "",
    @JvmField var viewCount: Int = 0,
    @JvmField var claps: Int = 0,
    @JvmField var id: String = "",
    @JvmField var mediaType: String = "",
    @JvmField var uploaded: Int = 1,
    @JvmField var uploadedStatus: Int = 1
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Reordering or adding a write here needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dayTag)
        parcel.writeString(thumbnail)
        parcel.writeString(profilePic)
        parcel.writeString(lastUpdated)
        parcel.writeInt(viewCount)
        parcel.writeInt(claps)
        parcel.writeString(id)
        parcel.writeString(mediaType)
        parcel.writeInt(uploaded)
        parcel.writeInt(uploadedStatus)
    }

    class EngagementCreator : Parcelable.Creator<Engagement> {
        /**
         * Arguments follow the write order exactly. The strings read with !! throw if the parcel
         * holds null at that position, while dayTag and profilePic may come back null.
         */
        override fun createFromParcel(parcel: Parcel): Engagement = Engagement(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<Engagement?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = EngagementCreator()
    }
}
