/*
 * Holds one story's data as public mutable fields, with string defaults so a freshly built story
 * has no null text. Equality and hashing cover all eleven fields, so two copies of one story are
 * unequal if only seenFlag differs. It is passed between components as a Parcelable, so
 * writeToParcel and CREATOR must agree field by field on order and type.
 */
package com.bravazo.stories.story_view.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One row of StoryMaster, also one element of CompanyStory.stories in the feed JSON. Field names
 * are the JSON keys; the DAOs map expiryOn to expireOn, s3Path to path, storyType to type,
 * totalClapCount to clapCount, totalViewCount to viewCount, seenFlag to seen and uploadedFlag to
 * uploaded. Stories from the server count as uploaded unless the JSON says otherwise.
 */
public final class Story implements Parcelable {
    public String companyId = "";
    public String storyId = "";
    /**
     * Has no default and no setter, so it stays 0 until assigned directly.
     */
    public long expiryOn;
    public String s3Path = "";
    public String storyType = "";
    public String createdOn = "";
    /**
     * Counts are kept as text, so equality compares them as strings: "5" and "05" are different.
     */
    public String totalClapCount = "";
    public String totalViewCount = "";
    /**
     * Starts at 0; StoryViewDaoImpl writes 1 to the matching table row once the viewer shows the
     * story.
     */
    public int seenFlag = 0;
    /**
     * Both upload fields start at 1, so a story built here counts as uploaded until told
     * otherwise.
     */
    public int uploadedFlag = 1;
    public int uploadStatus = 1;

    public Story() {
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public void setS3Path(String s3Path) {
        this.s3Path = s3Path;
    }

    public void setStoryType(String storyType) {
        this.storyType = storyType;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setTotalClapCount(String totalClapCount) {
        this.totalClapCount = totalClapCount;
    }

    public void setTotalViewCount(String totalViewCount) {
        this.totalViewCount = totalViewCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Story)) return false;
        Story that = (Story) o;
        // Primitives are compared first, then strings through Objects.equals, so a field that is
        // null after unparceling equals only another null.
        return expiryOn == that.expiryOn && seenFlag == that.seenFlag && uploadedFlag == that.uploadedFlag
                && uploadStatus == that.uploadStatus && Objects.equals(companyId, that.companyId)
                && Objects.equals(storyId, that.storyId) && Objects.equals(s3Path, that.s3Path)
                && Objects.equals(storyType, that.storyType) && Objects.equals(createdOn, that.createdOn)
                && Objects.equals(totalClapCount, that.totalClapCount) && Objects.equals(totalViewCount, that.totalViewCount);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal stories always hash alike.
        return Objects.hash(companyId, storyId, expiryOn, s3Path, storyType, createdOn, totalClapCount,
                totalViewCount, seenFlag, uploadedFlag, uploadStatus);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no flags are reported.
        return 0;
    }

    /**
     * Fields are written in declaration order; CREATOR reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(companyId);
        parcel.writeString(storyId);
        parcel.writeLong(expiryOn);
        parcel.writeString(s3Path);
        parcel.writeString(storyType);
        parcel.writeString(createdOn);
        parcel.writeString(totalClapCount);
        parcel.writeString(totalViewCount);
        parcel.writeInt(seenFlag);
        parcel.writeInt(uploadedFlag);
        parcel.writeInt(uploadStatus);
    }

    public static final Creator<Story> CREATOR = new Creator<Story>() {
        @Override
        public Story createFromParcel(Parcel parcel) {
            Story story = new Story();
            // readString gives back null if null was written, which replaces the empty-string
            // default.
            story.companyId = parcel.readString();
            story.storyId = parcel.readString();
            story.expiryOn = parcel.readLong();
            story.s3Path = parcel.readString();
            story.storyType = parcel.readString();
            story.createdOn = parcel.readString();
            story.totalClapCount = parcel.readString();
            story.totalViewCount = parcel.readString();
            story.seenFlag = parcel.readInt();
            story.uploadedFlag = parcel.readInt();
            story.uploadStatus = parcel.readInt();
            return story;
        }

        @Override
        public Story[] newArray(int size) {
            // Array slots start null; Android fills them when it unparcels a Story array.
            return new Story[size];
        }
    };
}
