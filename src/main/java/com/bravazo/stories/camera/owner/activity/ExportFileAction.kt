/*
 * Export callback for the export button. It deletes the current item's old file, marks the item
 * processed and points it at the new output before processCurrent runs.
 */
package com.bravazo.stories.camera.owner.activity

import com.bravazo.stories.camera.model.CameraResult
import com.bravazo.stories.home.media.deleteFile
import java.io.File

class ExportFileAction(private val list:List<CameraResult>,
                                   private val outputFile: File,
                                   private val listener: ExportClickListener):()->Unit{
    override fun invoke() {
        // The position is read when this callback fires, not when the export started.
        deleteFile(list[listener.activity.position].filePath)
        list[listener.activity.position].processed=true
        list[listener.activity.position].setFilePath(outputFile.absolutePath)
        PreviewActivity.processCurrent(listener.activity,listener.replace,list,listener.startIndex)
    }

}
