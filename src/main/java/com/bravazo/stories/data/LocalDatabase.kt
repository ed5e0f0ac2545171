/*
 * Declares the app's Room database as an abstract RoomDatabase with one getter per DAO, and Room
 * supplies the implementations. Callers reach it through DatabaseHolder.database.
 */
package com.bravazo.stories.data

import androidx.room.RoomDatabase
import com.bravazo.stories.camera.model.CameraStore
import com.bravazo.stories.gallery_picker.data.GalleryDao
import com.bravazo.stories.home.db.StoryStore
import com.bravazo.stories.settings.model.ProfileSource
import com.bravazo.stories.splash.api.ProfileStore
import com.bravazo.stories.story_info.dao.StoryInfoCache
import com.bravazo.stories.story_view.model.StoryViewDao

abstract class LocalDatabase : RoomDatabase() {

    abstract fun galleryDao(): GalleryDao
    abstract fun storyViewDao(): StoryViewDao
    abstract fun homeDao(): StoryStore
    abstract fun splashDao(): ProfileStore
    abstract fun settingsDao(): ProfileSource
    abstract fun storyInfoDao(): StoryInfoCache
    /**
     * UploadWorker calls this to read a batch's pending files and to record each upload outcome.
     */
    abstract fun cameraDao(): CameraStore
}
