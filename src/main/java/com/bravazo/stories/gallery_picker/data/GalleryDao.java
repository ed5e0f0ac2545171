package com.bravazo.stories.gallery_picker.data;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Store over the GalleryData table: the lists are LiveData that refresh when the table changes.
 */
public interface GalleryDao {
    void insertAll(List<GalleryData> list);

    void deleteByMediaType(int mediaType);

    void deleteAlbum(int albumId);

    LiveData<List<GalleryData>> getPhotos();

    LiveData<List<GalleryData>> getVideos();

    LiveData<List<GalleryData>> getAlbums();

    LiveData<List<GalleryData>> getByAlbum(String albumName);
}
