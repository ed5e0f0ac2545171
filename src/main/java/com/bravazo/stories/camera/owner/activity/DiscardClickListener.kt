/*
 * Handles the discard button of a dialog: it closes the dialog, commits the photo editor, then
 * hands the item at activity.position to PreviewActivity.processCurrent. ProcessMarkAction and
 * ProcessFileAction read replace and startIndex back from this listener.
 */
package com.bravazo.stories.camera.owner.activity

import android.app.Dialog
import android.view.View
import com.bravazo.stories.camera.util.CameraFileUtils
import com.bravazo.stories.util.helperUtils.Logger
import java.io.File

class DiscardClickListener(private val dialog:Dialog, val activity: PreviewActivity, val startIndex: Int?):
    View.OnClickListener {

    /**
     * Fixed at false, and passed to processCurrent here and by both actions that hold this
     * listener.
     */
    val replace:Boolean=false
    override fun onClick(view: View?) {
        dialog.dismiss()
        // Commit runs before the media list is used. With no editor, the commit is skipped and the
        // log prints the text null.
        activity.photoEditor?.commit()
        Logger.log(Thread.currentThread(),activity.photoEditor?.hasEdits().toString())

        // With a null mediaList, only the dismiss and the commit happen.
        activity.mediaList?.let { list ->

            // Without replacing, move straight on with the current item
            if(!replace){
                PreviewActivity.processCurrent(activity,replace,list,startIndex)
                return
            }
            if(activity.position<list.size){
                Logger.log(Thread.currentThread(),"position-"+activity.position)
                if(list[activity.position].mediaType==1){
                    val imagePath=list[activity.position].filePath
                    PreviewActivity.saveImage(activity, File(imagePath),false,ProcessMarkAction(list,this))
                }else{
                    val outputFile= File(CameraFileUtils().appPicturesDir,
                        "${System.currentTimeMillis()}.mp4")
                    PreviewActivity.exportVideo(activity,outputFile,false,ProcessFileAction(list,outputFile,this))

                }
            }




        }

    }
}
