/*
 * Runs the album-list query from GalleryDaoImpl.getAlbums on the executor passed in and maps every
 * returned row to a GalleryData, which becomes the value of the LiveData the DAO hands out.
 * ComputableLiveData calls compute() when that LiveData needs a value. The first run also hooks a
 * weak table observer, so any later change to GalleryData reruns the same query.
 */
package com.bravazo.stories.gallery_picker.data;

import android.database.Cursor;

import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

final class AlbumsLiveData extends androidx.lifecycle.ComputableLiveData {
    /**
     * Stays null until compute() first runs. It is held here because the invalidation tracker
     * keeps only a weak reference, and dropping this field could let the observer be collected and
     * stop refreshes.
     */
    private InvalidationTracker.Observer observer;
    final GalleryDaoImpl dao;
    /**
     * Has no bound arguments and is used unchanged on every rerun.
     */
    final RoomSQLiteQuery query;

    AlbumsLiveData(GalleryDaoImpl galleryDao, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.dao = galleryDao;
        this.query = query;
    }

    @Override
    public final Object compute() {
        return loadAlbums();
    }

    private List<GalleryData> loadAlbums() {
        // Checked on every compute(), so the observer is added only once however many times the
        // query reruns.
        if (this.observer == null) {
            this.observer = new InvalidationTracker.Observer("GalleryData") {
                @Override
                public final void onInvalidated(Set<String> set) {
                    // Any change notification for "GalleryData" calls invalidate() on this object.
                    AlbumsLiveData.this.invalidate();
                }
            };
            this.dao.database.getInvalidationTracker().addWeakObserver(this.observer);
        }
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // Columns are found by name, and a missing one throws IllegalArgumentException at
            // once. With select *, every column the table has is present.
            int idColumn = cursor.getColumnIndexOrThrow("id");
            int albumNameColumn = cursor.getColumnIndexOrThrow("albumName");
            int photoUriColumn = cursor.getColumnIndexOrThrow("photoUri");
            int albumIdColumn = cursor.getColumnIndexOrThrow("albumId");
            int isSelectedColumn = cursor.getColumnIndexOrThrow("isSelected");
            int isEnabledColumn = cursor.getColumnIndexOrThrow("isEnabled");
            int mediaTypeColumn = cursor.getColumnIndexOrThrow("mediaType");
            int durationColumn = cursor.getColumnIndexOrThrow("duration");
            int dateAddedColumn = cursor.getColumnIndexOrThrow("dateAdded");
            int thumbnailColumn = cursor.getColumnIndexOrThrow("thumbnail");
            // Starts at the row count. An empty table yields an empty list rather than null.
            List<GalleryData> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                GalleryData galleryData = new GalleryData();
                galleryData.id = cursor.getInt(idColumn);
                galleryData.setAlbumName(cursor.getString(albumNameColumn));
                galleryData.setPhotoUri(cursor.getString(photoUriColumn));
                galleryData.albumId = cursor.getInt(albumIdColumn);
                // A non-zero integer reads as true, so the 1 and 0 bound on insert round-trip to
                // true and false.
                galleryData.isSelected = cursor.getInt(isSelectedColumn) != 0;
                galleryData.isEnabled = cursor.getInt(isEnabledColumn) != 0;
                galleryData.mediaType = cursor.getInt(mediaTypeColumn);
                galleryData.duration = cursor.getInt(durationColumn);
                galleryData.setDateAdded(cursor.getString(dateAddedColumn));
                galleryData.setThumbnail(cursor.getString(thumbnailColumn));
                items.add(galleryData);
            }
            return items;
        } finally {
            // Runs whether the loop finishes or throws, so the cursor is never left open.
            cursor.close();
        }
    }

    @Override
    protected final void finalize() {
        // The query is made per DAO call and held only here, so its release() is left to finalize, which
        // runs only if and when this object is collected.
        this.query.release();
    }
}
