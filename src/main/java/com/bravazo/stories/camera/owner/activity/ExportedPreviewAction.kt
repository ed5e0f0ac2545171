/*
 * After a video export from the preview button, it swaps the current item's file for the output,
 * deleting the old file first. It then continues with processCurrent using replace true and no
 * start index.
 */
package com.bravazo.stories.camera.owner.activity

import com.bravazo.stories.camera.model.CameraResult
import com.bravazo.stories.home.media.deleteFile
import java.io.File

class ExportedPreviewAction(private val outputFile: File, private val list:List<CameraResult>,
                                      private val listener: PreviewClickListener):()->Unit{
    override fun invoke() {
        deleteFile(list[listener.activity.position].filePath)
        list[listener.activity.position].processed = true
        list[listener.activity.position].setFilePath(outputFile.absolutePath)
        PreviewActivity.processCurrent(listener.activity,true,list,null)
    }

}
