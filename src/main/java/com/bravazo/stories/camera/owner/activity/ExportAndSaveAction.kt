/*
 * Runs after the Save button's video export. It replaces the current item's file with the exported
 * one, then hands upload and navigation to the disk executor through ExportAndSaveTask.
 */
package com.bravazo.stories.camera.owner.activity

import com.bravazo.stories.camera.model.CameraResult
import com.bravazo.stories.home.media.deleteFile
import java.io.File

class ExportAndSaveAction(val outputFile: File, val list:List<CameraResult>,
                          val listener: SaveClickListener):()->Unit{
    override fun invoke() {
        deleteFile(list[listener.activity.position].filePath)
        list[listener.activity.position].processed=true
        list[listener.activity.position].setFilePath(outputFile.absolutePath)
        listener.activity.appExecutors.diskExecutor.execute(ExportAndSaveTask(this))

    }

}
