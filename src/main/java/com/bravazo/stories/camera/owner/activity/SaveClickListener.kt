/*
 * Handles the save button. Images go through saveImage, and edited videos are exported first.
 * Unedited videos, or a missing editor, go straight to a disk-executor task that uploads the list
 * and opens HomeActivity.
 */
package com.bravazo.stories.camera.owner.activity

import android.view.View
import com.bravazo.stories.camera.util.CameraFileUtils
import com.bravazo.stories.util.helperUtils.Logger
import java.io.File

class SaveClickListener(val activity: PreviewActivity):View.OnClickListener {

    override fun onClick(view: View?) {
        activity.mediaList?.let { list->
            if(activity.position<list.size){

                Logger.log(Thread.currentThread(),"position-"+activity.position)
                // mediaType 1 goes through saveImage. Other items branch on whether an editor
                // exists and has edits.
                if(list[activity.position].mediaType==1){
                    val imagePath=list[activity.position].filePath
                    PreviewActivity.saveImage(activity, File(imagePath),false,SaveImageAction(list,this))

                }else{
                    // With no editor, the list is uploaded unchanged and return@let leaves the
                    // block. The commit and log below still run; they only log the text null.
                    val editor=activity.photoEditor?:
                        run {
                            activity.appExecutors.diskExecutor.execute(SaveUneditedTask(activity,list))
                            return@let
                        }
                    // Only edited videos are exported. The output name is the current time in
                    // milliseconds followed by .mp4.
                    if(editor.hasEdits()){

                        val outputFile= File(CameraFileUtils().appPicturesDir,
                            "${System.currentTimeMillis()}.mp4")

                        PreviewActivity.exportVideo(activity,outputFile,false,ExportAndSaveAction(outputFile,list,this))

            }else {

                        activity.appExecutors.diskExecutor.execute(SaveWithoutEditsTask(list,this))


            }





                }




            }

        }
        activity.photoEditor?.commit()
        Logger.log(Thread.currentThread(),activity.photoEditor?.hasEdits().toString())

    }
}
