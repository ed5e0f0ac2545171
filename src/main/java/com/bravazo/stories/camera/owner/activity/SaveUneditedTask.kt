/*
 * Runs on the disk executor when no editor exists. It uploads the list as it is, then on the main
 * thread opens HomeActivity and finishes the preview.
 */
package com.bravazo.stories.camera.owner.activity

import android.content.Intent
import com.bravazo.stories.camera.model.CameraResult
import com.bravazo.stories.home.owner.activity.HomeActivity

class SaveUneditedTask(private val activity: PreviewActivity, private val list:List<CameraResult>):Runnable{

    override fun run() {
        activity.uploadViewModel.uploadStories(list)
        activity.appExecutors.mainThreadExecutor.execute {
            val intent = Intent(activity, HomeActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
