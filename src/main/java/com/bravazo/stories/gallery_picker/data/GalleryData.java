/*
 * Holds one picker item in public mutable fields and copies them one by one into and out of a
 * Parcel. A Parcel carries no field names, so writeToParcel and createFromParcel must keep the
 * same order. equals and hashCode cover all ten fields, so two items with the same id but a
 * different selection state are not equal.
 */
package com.bravazo.stories.gallery_picker.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One media item of the picker, a row of GalleryData. mediaType is 1 for an image and 3 for a
 * video. Picked items go back to the camera as Parcelable extras; equality is by value.
 */
public final class GalleryData implements Parcelable {
    public int id;
    public String albumName = "";
    public String photoUri = "";
    public int albumId;
    /**
     * Both flags count in equals and hashCode, so toggling either one changes the item's hash.
     */
    public boolean isSelected;
    public boolean isEnabled;
    public int mediaType;
    public int duration;
    public String dateAdded = "";
    public String thumbnail = "";

    /**
     * Strings start as empty text, but createFromParcel stores whatever readString returns, which
     * is null if null was written.
     */
    public GalleryData() {
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GalleryData)) return false;
        GalleryData that = (GalleryData) o;
        // Objects.equals compares string fields safely when one of them is null, as it can be
        // after unparcelling.
        return id == that.id && albumId == that.albumId && isSelected == that.isSelected
                && isEnabled == that.isEnabled && mediaType == that.mediaType && duration == that.duration
                && Objects.equals(albumName, that.albumName) && Objects.equals(photoUri, that.photoUri)
                && Objects.equals(dateAdded, that.dateAdded) && Objects.equals(thumbnail, that.thumbnail);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, albumName, photoUri, albumId, isSelected, isEnabled, mediaType, duration, dateAdded, thumbnail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(albumName);
        parcel.writeString(photoUri);
        parcel.writeInt(albumId);
        // Booleans travel as ints, 1 for true and 0 for false. Reading turns any non-zero value
        // back into true.
        parcel.writeInt(isSelected ? 1 : 0);
        parcel.writeInt(isEnabled ? 1 : 0);
        parcel.writeInt(mediaType);
        parcel.writeInt(duration);
        parcel.writeString(dateAdded);
        parcel.writeString(thumbnail);
    }

    /**
     * Reads the values in the order writeToParcel wrote them: id, albumName, photoUri, albumId,
     * the two flags, mediaType, duration, dateAdded, thumbnail.
     */
    public static final Creator<GalleryData> CREATOR = new Creator<GalleryData>() {
        @Override
        public GalleryData createFromParcel(Parcel parcel) {
            GalleryData data = new GalleryData();
            data.id = parcel.readInt();
            data.albumName = parcel.readString();
            data.photoUri = parcel.readString();
            data.albumId = parcel.readInt();
            data.isSelected = parcel.readInt() != 0;
            data.isEnabled = parcel.readInt() != 0;
            data.mediaType = parcel.readInt();
            data.duration = parcel.readInt();
            data.dateAdded = parcel.readString();
            data.thumbnail = parcel.readString();
            return data;
        }

        @Override
        public GalleryData[] newArray(int size) {
            return new GalleryData[size];
        }
    };
}
