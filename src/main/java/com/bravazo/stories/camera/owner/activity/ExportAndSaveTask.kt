/*
 * Uploads the whole list off the main thread, then posts OpenHomeAfterExport to the main thread
 * executor.
 */
package com.bravazo.stories.camera.owner.activity

class ExportAndSaveTask(val action:ExportAndSaveAction):Runnable {
    override fun run() {
        action.listener.activity.uploadViewModel.uploadStories(action.list)

        action.listener.activity.appExecutors.mainThreadExecutor.execute(OpenHomeAfterExport(this))

    }

}
