/*
 * Holds one optional company story together with its list of stories and lets the pair travel
 * through an Android Parcel. writeToParcel and the creator must mirror each other exactly: a
 * presence flag and the company story, then a count and that many stories, read back in the same
 * order.
 */
package com.bravazo.stories.home.db

import android.os.Parcel
import android.os.Parcelable
import com.bravazo.stories.story_view.model.CompanyStory
import com.bravazo.stories.story_view.model.Story

data class CompanyWithStories(
    var companyStory: CompanyStory? = null,
    var stories: MutableList<Story> = mutableListOf(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 flag comes before the company story so the reader knows whether to parse one or
        // return null.
        companyStory?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        parcel.writeInt(stories.size)
        stories.forEach { it.writeToParcel(parcel, 0) }
    }

    class CompanyWithStoriesCreator: Parcelable.Creator<CompanyWithStories> {
        override fun createFromParcel(parcel: Parcel): CompanyWithStories {
            val companyStory = if (parcel.readInt() != 0) {
                CompanyStory.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val stories = arrayListOf<Story>()
            repeat(parcel.readInt()) {
                stories.add(Story.CREATOR.createFromParcel(parcel))
            }
            return CompanyWithStories(companyStory, stories)

        }

        override fun newArray(size: Int): Array<CompanyWithStories?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = CompanyWithStoriesCreator()
    }
}
