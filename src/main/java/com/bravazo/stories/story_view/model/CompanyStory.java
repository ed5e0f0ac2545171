/*
 * Holds one company's block of stories, with value equality and Parcelable support. Fields are
 * public and preset to empty values, and the setters only assign. equals and hashCode cover every
 * field, stories included, so two instances are equal only when their story lists are equal
 * element by element. writeToParcel and CREATOR must handle the fields in the same order, because
 * a Parcel carries values without their names.
 */
package com.bravazo.stories.story_view.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One row of CompanyStoriesMaster (selfCount is column self, completedCount is column completed),
 * also one element of the feed JSON's data list. stories is not a column: the DAOs fill it from
 * StoryMaster.
 */
public final class CompanyStory implements Parcelable {
    public String companyId = "";
    public String companyLogo = "";
    public String companyName = "";
    public int selfCount;
    public int completedCount;
    public String storyUpdatedOn = "";
    public String pageNo = "";
    /**
     * Each instance starts with its own empty list, which CREATOR appends to. setStories replaces
     * it with the caller's list, and a null list there makes writeToParcel throw at
     * stories.size().
     */
    public List<Story> stories = new ArrayList<>();

    public CompanyStory() {
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setStoryUpdatedOn(String storyUpdatedOn) {
        this.storyUpdatedOn = storyUpdatedOn;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setStories(List<Story> stories) {
        this.stories = stories;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CompanyStory)) return false;
        CompanyStory that = (CompanyStory) o;
        // The ints are compared first. Objects.equals treats two nulls as equal, which matters
        // because CREATOR can read null strings back.
        return selfCount == that.selfCount && completedCount == that.completedCount
                && Objects.equals(companyId, that.companyId) && Objects.equals(companyLogo, that.companyLogo)
                && Objects.equals(companyName, that.companyName) && Objects.equals(storyUpdatedOn, that.storyUpdatedOn)
                && Objects.equals(pageNo, that.pageNo) && Objects.equals(stories, that.stories);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(companyId, companyLogo, companyName, selfCount, completedCount, storyUpdatedOn, pageNo, stories);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The story count comes before the stories; CREATOR reads everything back in this order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(companyId);
        parcel.writeString(companyLogo);
        parcel.writeString(companyName);
        parcel.writeInt(selfCount);
        parcel.writeInt(completedCount);
        parcel.writeString(storyUpdatedOn);
        parcel.writeString(pageNo);
        // Each story is written inline by its own writeToParcel with no null marker, so a null
        // element throws here. CREATOR reads the stories back through Story.CREATOR.
        parcel.writeInt(stories.size());
        for (Story story : stories) {
            story.writeToParcel(parcel, flags);
        }
    }

    public static final Creator<CompanyStory> CREATOR = new Creator<CompanyStory>() {
        @Override
        public CompanyStory createFromParcel(Parcel parcel) {
            CompanyStory companyStory = new CompanyStory();
            companyStory.companyId = parcel.readString();
            companyStory.companyLogo = parcel.readString();
            companyStory.companyName = parcel.readString();
            companyStory.selfCount = parcel.readInt();
            companyStory.completedCount = parcel.readInt();
            companyStory.storyUpdatedOn = parcel.readString();
            companyStory.pageNo = parcel.readString();
            // The count is read first; for example, 3 leads to three Story reads appended to the
            // list made by the no-arg constructor. A count of 0 or less reads no stories.
            for (int i = parcel.readInt(); i > 0; i--) {
                companyStory.stories.add(Story.CREATOR.createFromParcel(parcel));
            }
            return companyStory;
        }

        @Override
        public CompanyStory[] newArray(int size) {
            // Creator requires this for arrays of this type; the returned array holds only nulls.
            return new CompanyStory[size];
        }
    };
}
