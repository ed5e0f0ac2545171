/*
 * Starts HomeActivity and finishes the preview activity reached through SaveImageTask, which posts
 * this to the main thread executor.
 */
package com.bravazo.stories.camera.owner.activity

import android.content.Intent
import com.bravazo.stories.home.owner.activity.HomeActivity

class OpenHomeAfterSave(private val task:SaveImageTask):Runnable{
    override fun run() {
        val intent = Intent(task.action.listener.activity, HomeActivity::class.java)
        task.action.listener.activity.startActivity(intent)
        task.action.listener.activity.finish()
    }

}
