package com.bravazo.stories.camera.owner.activity

import android.widget.Toast
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler
import com.bravazo.stories.camera.model.CameraResult
import com.bravazo.stories.camera.util.ProgressDialog
import com.bravazo.stories.home.media.deleteFile
import com.bravazo.stories.util.helperUtils.Logger
import java.io.File

/**
 * Handles one FFmpeg run. Success and failure both dismiss the dialog; only success calls onDone, so
 * the next step runs on an output that was written.
 */
class VideoExportCallback(private val dialog: ProgressDialog, private val tempFile: File,
                          private val mediaList: List<CameraResult>, private val activity: PreviewActivity,
                          private val outputFile: File, private val updatePlayer: Boolean,
                          private val onDone: () -> Unit):FFmpegExecuteResponseHandler{
    override fun onFinish() {
        Logger.log(Thread.currentThread(),"onFinish")    }

    override fun onSuccess(message: String?) {
        Logger.log(Thread.currentThread(),message)
        dialog.dismiss()
        // The temporary file is deleted only on success. A failed run leaves it on disk.
        deleteFile(tempFile.absolutePath)

        // Point the player at the exported file
        if(updatePlayer){
            activity.player?.prepare(PreviewActivity.buildMediaSource(activity,outputFile.absolutePath))
            activity.player?.setPlayWhenReady(true)
            activity.videoPath = outputFile.absolutePath
        }
        // This runs after videoPath is set, so the next step sees the exported path.
        onDone()
    }

    override fun onFailure(message: String?) {
        dialog.dismiss()
        Toast.makeText(activity, "Unable to Save video! Try again later", Toast.LENGTH_SHORT).show()
        Logger.log(Thread.currentThread(),message)
        // onDone is not called: the output was never written, so the item keeps its own file.
    }

    override fun onProgress(message: String?) {
        Logger.log(Thread.currentThread(),message)    }

    override fun onStart() {
        Logger.log(Thread.currentThread(),"onStart")    }

}
