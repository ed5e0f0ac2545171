/*
 * Marks the current item processed while keeping its file, and continues with processCurrent using
 * replace true and no start index.
 */
package com.bravazo.stories.camera.owner.activity

import com.bravazo.stories.camera.model.CameraResult

class UnchangedPreviewAction(private val list:List<CameraResult>, private val listener: PreviewClickListener):()->Unit{
    override fun invoke() {
        list[listener.activity.position].processed = true
        PreviewActivity.processCurrent(listener.activity,true,list,null)
    }

}
