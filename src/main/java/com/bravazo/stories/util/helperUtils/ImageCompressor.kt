/*
 * Shrinks an image given as a URI string into a new JPEG file and returns its path. A bounds-only
 * decode reads the original size, which is then fitted inside 612 wide by 816 high with its aspect
 * ratio kept. A subsampled decode and an exact rescale reach that size, and the EXIF orientation
 * then turns the bitmap upright. The content resolver opens the URI three separate times, so the
 * URI must stay readable for the whole call.
 */
package com.bravazo.stories.util.helperUtils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

/**
 * Makes a smaller JPEG copy of an image: at most 816x612 (either way round), turned upright from
 * its EXIF orientation, quality 80. The copy is a new file whose path is returned.
 */
class ImageCompressor(private val context: Context) {

    /**
     * The path is returned even when no bitmap could be decoded; in that case nothing is written
     * to the file.
     */
    fun compressImage(imageUri: String): String {
        val uri = Uri.parse(imageUri)
        val resolver = context.contentResolver

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // If the stream cannot be opened, the sizes stay unset and the positivity check below
        // skips the fitting.
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }

        var actualHeight = options.outHeight
        var actualWidth = options.outWidth
        val maxHeight = 816.0f
        val maxWidth = 612.0f
        if (actualHeight > 0 && actualWidth > 0) {
            var imgRatio = actualWidth.toFloat() / actualHeight
            // 612 / 816 = 0.75, the width-to-height ratio of the box.
            val maxRatio = maxWidth / maxHeight
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                when {
                    // Taller than the box, so height decides. Example: 2000x4000 gives 816 / 4000
                    // = 0.204, so the result is 408x816.
                    imgRatio < maxRatio -> {
                        imgRatio = maxHeight / actualHeight
                        actualWidth = (imgRatio * actualWidth).toInt()
                        actualHeight = maxHeight.toInt()
                    }
                    // Wider than the box, so width decides. Example: 4000x3000 gives 612 / 4000 =
                    // 0.153, so the result is 612x459.
                    imgRatio > maxRatio -> {
                        imgRatio = maxWidth / actualWidth
                        actualHeight = (imgRatio * actualHeight).toInt()
                        actualWidth = maxWidth.toInt()
                    }
                    else -> {
                        actualHeight = maxHeight.toInt()
                        actualWidth = maxWidth.toInt()
                    }
                }
            }
        }

        // options still holds the original size here. For 4000x3000 to 612x459, both ratios round
        // to 7; the decoder rounds that down to a power of two (4), giving 1000x750.
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)
        options.inJustDecodeBounds = false
        // A fresh stream is needed because the first one was consumed by the bounds decode.
        var bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }

        // The file goes in the app's external pictures folder, or internal files when that is
        // unavailable, and is named by the current time in milliseconds.
        val file = File(
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir,
            "IMG_" + System.currentTimeMillis() + ".jpg"
        )
        if (bitmap != null) {
            // Subsampling only gets near the target, as in 1000x750 against 612x459, so this
            // rescale makes the size exact.
            if (bitmap.width != actualWidth || bitmap.height != actualHeight) {
                bitmap = Bitmap.createScaledBitmap(bitmap, actualWidth, actualHeight, true)
            }
            val rotation = resolver.openInputStream(uri)?.use {
                // Only the three plain rotations are applied; mirrored, undefined and missing
                // orientations all give 0.
                when (ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                    else -> 0f
                }
            } ?: 0f
            if (rotation != 0f) {
                val matrix = Matrix()
                matrix.postRotate(rotation)
                // A 90 or 270 degree turn swaps the sides, so 612x459 becomes 459x612.
                bitmap = Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
            FileOutputStream(file).use { bitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        }
        return file.absolutePath
    }

    /**
     * Returns the rounded original-to-requested ratio on the side that needs less shrinking. It
     * returns 1 when a requested side is not positive or the image already fits.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (reqWidth > 0 && reqHeight > 0 && (height > reqHeight || width > reqWidth)) {
            val heightRatio = Math.round(height.toFloat() / reqHeight)
            val widthRatio = Math.round(width.toFloat() / reqWidth)
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }
        return inSampleSize
    }
}
