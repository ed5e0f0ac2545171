/*
 * Export callback for the discard button. It deletes the current item's old file, marks the item
 * processed, points it at the output, then calls processCurrent with the listener's replace and
 * startIndex.
 */
package com.bravazo.stories.camera.owner.activity

import com.bravazo.stories.camera.model.CameraResult
import com.bravazo.stories.home.media.deleteFile
import java.io.File

class ProcessFileAction(private  val list:List<CameraResult>,
                                                private val outputFile: File,
                                                private val listener: DiscardClickListener):()->Unit{
    override fun invoke() {
        deleteFile(list[listener.activity.position].filePath)
        list[listener.activity.position].processed=true
        list[listener.activity.position].setFilePath(outputFile.absolutePath)
        PreviewActivity.processCurrent(listener.activity,listener.replace,list,listener.startIndex)

    }

}
