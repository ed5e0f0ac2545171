package com.bravazo.stories.camera.owner.activity

import com.bravazo.stories.camera.model.CameraResult

class SaveImageAction(val list:List<CameraResult>,val listener: SaveClickListener):
    ()->Unit{
    /**
     * The image is marked processed before the save, so the saved list includes it.
     */
    override fun invoke() {
        list[listener.activity.position].processed=true
        listener.activity.appExecutors.diskExecutor.execute(SaveImageTask(this))
    }

}
