/*
 * Uploads the list held by its SaveImageAction, then posts OpenHomeAfterSave to the main thread
 * executor.
 */
package com.bravazo.stories.camera.owner.activity

class SaveImageTask(val action:SaveImageAction):Runnable{
    override fun run() {
        action.listener.activity.uploadViewModel.uploadStories(action.list)
        action.listener.activity.appExecutors.mainThreadExecutor.execute(OpenHomeAfterSave(this))

    }

}
