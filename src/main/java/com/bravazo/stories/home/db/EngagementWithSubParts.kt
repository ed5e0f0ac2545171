/*
 * Pairs an optional parent engagement with an optional list of sub-engagements for passing through
 * an Android Parcel. Each part is guarded by a 1/0 presence flag, and the creator reads flags,
 * count and records in exactly the order writeToParcel wrote them.
 */
package com.bravazo.stories.home.db

import android.os.Parcel
import android.os.Parcelable

data class EngagementWithSubParts(
    @JvmField var parent: Engagement? = null,
    @JvmField var subStories: List<Engagement>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parent?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        // Writing a flag before the size keeps a null list apart from an empty one: null gives
        // just 0, while an empty list gives 1 then 0.
        subStories?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { story ->
                story.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    class EngagementWithSubPartsCreator: Parcelable.Creator<EngagementWithSubParts> {
        override fun createFromParcel(parcel: Parcel): EngagementWithSubParts {
            val parent = if (parcel.readInt() != 0) {
                Engagement.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            // A null list comes back as null, not as an empty list.
            val subStories = if (parcel.readInt() != 0) {
                val _subStories = mutableListOf<Engagement>()
                repeat(parcel.readInt()) {
                    _subStories.add(Engagement.CREATOR.createFromParcel(parcel))
                }
                _subStories
            } else {
                null
            }

            return EngagementWithSubParts(parent, subStories)
        }

        override fun newArray(size: Int): Array<EngagementWithSubParts?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = EngagementWithSubPartsCreator()
    }
}
