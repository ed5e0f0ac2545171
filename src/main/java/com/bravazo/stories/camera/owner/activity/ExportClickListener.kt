/*
 * Handles the export button. For the item at activity.position it either saves the image or
 * exports the video, and the matching action then marks the item and calls processCurrent. The
 * dialog is dismissed and the editor committed only after that work has been started.
 */
package com.bravazo.stories.camera.owner.activity

import android.app.Dialog
import android.view.View
import com.bravazo.stories.camera.util.CameraFileUtils
import com.bravazo.stories.util.helperUtils.Logger
import java.io.File

class ExportClickListener(val dialog:Dialog, val activity: PreviewActivity, val startIndex: Int?):View.OnClickListener {

    val replace:Boolean=false
    override fun onClick(view: View?) {
        activity.mediaList?.let { list->
            if(activity.position<list.size){
                Logger.log(Thread.currentThread(),"position-"+activity.position)
                // mediaType 1 goes through saveImage on its own file. Anything else is exported
                // to a new .mp4 named by timestamp.
                if(list[activity.position].mediaType==1){

                    val imagePath=list[activity.position].filePath
                      PreviewActivity.saveImage(activity,File(imagePath),false,ExportMarkAction(list,this))

                }
                else{

                    val outputFile= File(CameraFileUtils().appPicturesDir,
                        "${System.currentTimeMillis()}.mp4")
                     PreviewActivity.exportVideo(activity,outputFile,false,ExportFileAction(list,outputFile,this))

                }
            }

        }

        dialog.dismiss()


        activity.photoEditor?.commit()
        Logger.log(Thread.currentThread(),activity.photoEditor?.hasEdits().toString())

    }
}
