package com.bravazo.stories.camera.owner.activity

import com.bravazo.stories.camera.model.CameraResult

/**
 * Next step for an image: the current item is marked processed and its file path stays the same.
 */
class ProcessMarkAction(private val list:List<CameraResult>,private val listener: DiscardClickListener):()->Unit{

    override fun invoke() {
        list[listener.activity.position].processed=true
        PreviewActivity.processCurrent(listener.activity,listener.replace,list,listener.startIndex)
    }

}
