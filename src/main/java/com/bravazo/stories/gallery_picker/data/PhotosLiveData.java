package com.bravazo.stories.gallery_picker.data;

import android.database.Cursor;

import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

final class PhotosLiveData extends androidx.lifecycle.ComputableLiveData {
    private InvalidationTracker.Observer observer;
    final GalleryDaoImpl dao;
    final RoomSQLiteQuery query;

    PhotosLiveData(GalleryDaoImpl galleryDao, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.dao = galleryDao;
        this.query = query;
    }

    @Override
    public final Object compute() {
        return loadPhotos();
    }

    private List<GalleryData> loadPhotos() {
        // The observer is created and registered only on the first load. Later loads reuse it, so
        // reloading never registers it twice.
        if (this.observer == null) {
            this.observer = new InvalidationTracker.Observer("GalleryData") {
                @Override
                public final void onInvalidated(Set<String> set) {
                    // Any change notification for "GalleryData" calls invalidate() on this object.
                    PhotosLiveData.this.invalidate();
                }
            };
            this.dao.database.getInvalidationTracker().addWeakObserver(this.observer);
        }
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // Columns are looked up by name, so the column order of "select *" does not matter. A
            // missing column makes getColumnIndexOrThrow throw.
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("albumName");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("photoUri");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("albumId");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("isSelected");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("isEnabled");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("mediaType");
            int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("duration");
            int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("dateAdded");
            int columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("thumbnail");
            List<GalleryData> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                GalleryData galleryData = new GalleryData();
                galleryData.id = cursor.getInt(columnIndexOrThrow);
                galleryData.setAlbumName(cursor.getString(columnIndexOrThrow2));
                galleryData.setPhotoUri(cursor.getString(columnIndexOrThrow3));
                galleryData.albumId = cursor.getInt(columnIndexOrThrow4);
                // Values are stored as 1 or 0, and any nonzero value reads as true.
                galleryData.isSelected = cursor.getInt(columnIndexOrThrow5) != 0;
                galleryData.isEnabled = cursor.getInt(columnIndexOrThrow6) != 0;
                galleryData.mediaType = cursor.getInt(columnIndexOrThrow7);
                galleryData.duration = cursor.getInt(columnIndexOrThrow8);
                galleryData.setDateAdded(cursor.getString(columnIndexOrThrow9));
                galleryData.setThumbnail(cursor.getString(columnIndexOrThrow10));
                arrayList.add(galleryData);
            }
            return arrayList;
        } finally {
            // The cursor is closed even if mapping a row throws.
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
