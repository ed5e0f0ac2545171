package com.bravazo.stories.camera.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.bravazo.stories.util.application.StoriesApplication
import java.io.File

/**
 * Files of the camera: the app's pictures folder, where captures, exports and temp files go.
 */
class CameraFileUtils {

    val appPicturesDir: File
        get() = getAppPicturesDir()

    fun copyFile(src: File, dst: File) {
        try {
            src.inputStream().use { input -> dst.outputStream().use { input.copyTo(it) } }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun getAppPicturesDir(): File {
            val context: Context = StoriesApplication.instance
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                ?: File(context.filesDir, Environment.DIRECTORY_PICTURES)
            dir.mkdirs()
            return dir
        }

        /** The file path behind a picked content or file uri, or null when it has none. */
        fun getFilePathFromUri(uri: Uri?, context: Context): String? {
            if (uri == null) return null
            if (uri.scheme == "file") return uri.path
            return try {
                context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                    if (it.moveToFirst()) it.getString(0) else null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /** Decodes the file scaled down by a power of two so that its longer side fits 1024 px. */
        fun decodeSampledBitmap(file: File): Bitmap? {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(file.absolutePath, options)
            var sample = 1
            while (maxOf(options.outWidth, options.outHeight) / (sample * 2) >= 1024) sample *= 2
            options.inJustDecodeBounds = false
            options.inSampleSize = sample
            return BitmapFactory.decodeFile(file.absolutePath, options)
        }
    }
}
