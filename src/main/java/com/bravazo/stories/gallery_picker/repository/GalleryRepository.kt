/*
 * Stores gallery items through GalleryDao; replaceItems swaps one album's rows, and getDao exposes
 * the DAO for other calls.
 */
package com.bravazo.stories.gallery_picker.repository

import com.bravazo.stories.gallery_picker.data.GalleryDao
import com.bravazo.stories.gallery_picker.data.GalleryData
import com.bravazo.stories.remote.WebService
import com.bravazo.stories.util.helperUtils.AppExecutors

class GalleryRepository (
    private val webService: WebService,
    private val appExecutors: AppExecutors,
    private val dao: GalleryDao
) {
    fun replaceItems(newItems: List<GalleryData>, bucketId: Int) {
        // Deleting the bucket's rows first keeps the new inserts from being removed.
        dao.deleteAlbum(bucketId)
        dao.insertAll(newItems)
    }
    fun getDao(): GalleryDao {
        return dao
    }
}
