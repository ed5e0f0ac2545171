/*
 * Handles a click on the preview by persisting the media item at the activity's current position.
 * Images go through PreviewActivity.saveImage. Other items with edits are exported to a
 * timestamped .mp4 and copied back over the item's own file path. Unedited items, and items with
 * no editor, go to PreviewActivity.processCurrent. The listener reads mediaList, position and
 * photoEditor from the activity and resets the editor at the end of every click.
 */
package com.bravazo.stories.camera.owner.activity

import android.view.View
import com.bravazo.stories.camera.util.CameraFileUtils
import com.bravazo.stories.home.media.deleteFile
import com.bravazo.stories.util.helperUtils.Logger
import java.io.File

class PreviewClickListener(val activity: PreviewActivity):View.OnClickListener{
    override fun onClick(view: View?) {
        val list = activity.mediaList
        // A null list, or a position at or past the end, skips saving, but the editor is still
        // reset below.
        if(list!=null && activity.position<list.size) {
            Logger.log(Thread.currentThread(), "position-" + activity.position)
            // mediaType 1 goes through saveImage; every other type takes the editor and video path.
            if (list[activity.position].mediaType == 1) {
               PreviewActivity.saveImage(activity,File(list[activity.position].filePath),false){
                    Logger.log(Thread.currentThread(),"saved "+list[activity.position].filePath)
                }
            }else {
                val editor = activity.photoEditor
                if (editor != null) {
                    if(editor.hasEdits()) {
                        val root = CameraFileUtils().appPicturesDir
                        val fileName = System.currentTimeMillis().toString() + ".mp4"
                        val newFile = File(root, fileName)

                        PreviewActivity.exportVideo(activity, newFile,false){
                            // The exported file overwrites the item's original path, so the item
                            // keeps its path, and then the temporary export is removed.
                            CameraFileUtils().copyFile(newFile,File(list[activity.position].filePath))
                            deleteFile(newFile.absolutePath)
                        }
                    }else{
                        PreviewActivity.processCurrent(activity,true,list,null)
                    }
                }else {
                    PreviewActivity.processCurrent(activity, true, list, null)
                }
            }
        }
        activity.photoEditor?.reset()

        Logger.log(Thread.currentThread(),"${activity.photoEditor?.hasEdits()}")
    }
}
