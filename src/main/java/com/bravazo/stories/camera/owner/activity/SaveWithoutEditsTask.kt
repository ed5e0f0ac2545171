/*
 * Runs on the disk executor when the editor has no edits. It uploads the list unchanged, then on
 * the main thread starts HomeActivity and finishes the preview activity.
 */
package com.bravazo.stories.camera.owner.activity

import android.content.Intent
import com.bravazo.stories.camera.model.CameraResult
import com.bravazo.stories.home.owner.activity.HomeActivity

class SaveWithoutEditsTask(private val list:List<CameraResult>, private val listener: SaveClickListener):Runnable{
    override fun run() {
        listener.activity.uploadViewModel.uploadStories(list)

        listener.activity.appExecutors.mainThreadExecutor.execute {
            val intent = Intent(listener.activity, HomeActivity::class.java)
            listener.activity.startActivity(intent)
            listener.activity.finish()
        }

    }

}
