/*
 * load() starts a one-time MediaStore scan on the disk executor and then writes mediaType to
 * trigger, which switches galleryData to the matching DAO query. galleryData only follows the
 * DAO's LiveData, so rows the scan stores later reach observers through that query, not through
 * this class. Selection changes reach data-binding observers through notifySelectionChanged.
 */
package com.bravazo.stories.gallery_picker.viewmodel

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.bravazo.stories.gallery_picker.data.GalleryData
import com.bravazo.stories.gallery_picker.repository.GalleryRepository
import com.bravazo.stories.util.application.StoriesApplication
import com.bravazo.stories.util.helperUtils.AppExecutors

/**
 * The picker's tabs: photos ("image"), videos ("video") or albums ("album") of the device's media,
 * copied from MediaStore into GalleryData, and the items picked so far, in picking order.
 */
class GalleryViewModel(private val repository: GalleryRepository, private val appExecutors: AppExecutors) :
    ViewModel(), Observable {
    /**
     * Expected to be "image", "video" or "album" when load() runs.
     */
    @JvmField
    var mediaType = "image"
    @JvmField
    var selectedItems: MutableList<GalleryData> = ArrayList()
    @JvmField
    var loadingMore = false

    private val trigger = MutableLiveData<String>()
    private var scanned = false

    /**
     * Each trigger value swaps in the DAO query for that type. "video" and "album" choose their
     * own queries, and any other value shows photos.
     */
    val galleryData: LiveData<List<GalleryData>> = Transformations.switchMap(trigger) { type ->
        when (type) {
            "video" -> repository.getDao().getVideos()
            "album" -> repository.getDao().getAlbums()
            else -> repository.getDao().getPhotos()
        }
    }

    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    fun notifySelectionChanged() {
        // Field id 0 tells data binding that every property of this object changed.
        callbacks.notifyChange(this, 0)
    }

    /** Shows the tab of mediaType; the first load copies MediaStore's rows into GalleryData. */
    fun load() {
        // scanned is set before the work is queued, so a second load() during a running scan
        // starts no second scan. Nothing in this class sets it back to false.
        if (!scanned) {
            scanned = true
            appExecutors.diskExecutor.execute { MediaStoreScan(StoriesApplication.getAppContext()).into(repository) }
        }
        // This is setValue, so load() must run on the main thread.
        trigger.value = mediaType
        notifySelectionChanged()
    }

    /** Before another tab loads: nothing more is loading for the old one; the picked items stay. */
    fun reset() {
        loadingMore = false
        notifySelectionChanged()
    }
}

/**
 * Reads the device's images and videos from MediaStore and stores them album by album: each
 * album's rows replace the ones stored before.
 */
class MediaStoreScan(private val context: Context) {
    fun into(repository: GalleryRepository) {
        val albums = LinkedHashMap<Int, MutableList<GalleryData>>()
        read(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, albums)
        read(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, albums)
        // Called once for each bucket id seen in this scan. Images are read first, so each album's
        // list has its images ahead of its videos.
        for ((bucketId, items) in albums) {
            repository.replaceItems(items, bucketId)
        }
    }

    private fun read(uri: android.net.Uri, mediaType: Int, albums: MutableMap<Int, MutableList<GalleryData>>) {
        val video = mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
        val columns = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_ADDED, if (video) MediaStore.Video.VideoColumns.DURATION else MediaStore.MediaColumns.SIZE
        )
        // A null cursor leaves the album map unchanged. use closes the cursor even if a row
        // throws.
        val cursor: Cursor = context.contentResolver.query(uri, columns, null, null, null) ?: return
        cursor.use {
            while (it.moveToNext()) {
                // Rows with no file path are skipped. The path also serves as the thumbnail.
                if (it.isNull(1)) continue
                val item = GalleryData()
                item.id = it.getInt(0)
                item.photoUri = it.getString(1)
                item.thumbnail = item.photoUri
                item.albumId = it.getInt(2)
                item.albumName = it.getString(3) ?: ""
                item.dateAdded = it.getString(4) ?: ""
                // Column 5 holds the duration only for videos; images get 0.
                item.duration = if (video) it.getInt(5) else 0
                item.mediaType = mediaType
                item.isEnabled = true
                albums.getOrPut(item.albumId) { ArrayList() }.add(item)
            }
        }
    }
}
