/*
 * Compresses, in place, every media row stored under a batch id taken from the worker's input, and
 * reports upload state 2 at the start and 3 once the whole list is done. doWork loads the rows
 * from cameraDao and walks them one at a time through the local moveNext. Images are re-encoded as
 * JPEG over their own file, and other media are transcoded by FFmpeg into a temporary .mp4 that is
 * copied back over the source. Each item is marked processed before the next starts, and the
 * worker thread blocks on a latch until the chain ends or an item fails.
 */
package com.bravazo.stories.camera.repo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.work.WorkerParameters
import androidx.work.Worker
import com.github.hiteshsondhi88.libffmpeg.FFmpeg
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler
import com.github.hiteshsondhi88.libffmpeg.FFmpegLoadBinaryResponseHandler
import com.bravazo.stories.camera.util.CameraFileUtils
import com.bravazo.stories.camera.util.UploadNotifier
import com.bravazo.stories.data.DatabaseHolder
import com.bravazo.stories.home.media.deleteFile
import com.bravazo.stories.util.helperUtils.AppExecutors
import com.bravazo.stories.util.helperUtils.Logger
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.concurrent.CountDownLatch

class CompressWorker(private val appContext:Context,private val params:WorkerParameters)
    :Worker(appContext,params){
    /**
     * Reassigned from FFmpeg.getInstance for each video item and read back inside the load
     * callback.
     */
    private var ffmpeg:FFmpeg?=null
    override fun doWork(): Result {

            return try {
                Logger.log(Thread.currentThread(), "starting the compression work")
                // sending the upload state
                UploadNotifier().sendUploadState(2)
                // getting the masterId for which compression occurs
                val masterId = inputData.getString("MASTER_ID")
                // The paths that end the run count this down, and doWork waits on it below.
                val latch = CountDownLatch(1)
                // Starts as retry; each finished item overwrites it with success and any failure
                // sets retry again, so the value read at the end is the latest outcome.
                val result = arrayOf(Result.retry())
                val executors = AppExecutors()
                val database = DatabaseHolder.getInstance().database
                if (database != null && masterId != null) {
                    val cameraDao = database.cameraDao()
                    val mediaList = cameraDao.getResults(masterId)
                    var i = 0
                    // Handles mediaList[i] and advances i itself. Images call it again directly,
                    // while videos resume it from the disk executor after FFmpeg succeeds. The
                    // direct call in the image branch is a tail call, which tailrec turns into a
                    // loop.
                    tailrec fun moveNext() {
                        if (i == mediaList.size) {
                            Logger.log(Thread.currentThread(),"completed all the tasks")

                            // Reaching the end after at least one item leaves success here, so
                            // only an empty row list keeps the initial retry and marks the batch
                            // failed.
                            if (result[0] == Result.retry()) {
                                cameraDao.markBatchFailed(masterId)
                            }
                            UploadNotifier().sendUploadState(3)
                            latch.countDown()
                            return
                        }

                        val item = mediaList[i]
                        Logger.log(Thread.currentThread(), "compressing ${item.filePath}")

                        if (item.mediaType == 1) {
                            val bmp = BitmapFactory.decodeFile(item.filePath)
                            // An unreadable image ends the run with retry, as a failed encode
                            // does.
                            if (bmp == null) {
                                result[0] = Result.retry()
                                latch.countDown()
                                return
                            }
                            // The ratio is only logged; the encode keeps the decoded width and
                            // height.
                            val ratio = bmp.width.toFloat() / bmp.height
                            Logger.log(Thread.currentThread(), "aspect ratio $ratio")

                            // A write error ends the run with retry too, before the row is
                            // marked processed.
                            try {
                                // Opening the stream truncates the source, and the decoded bitmap
                                // is written back to the same path as JPEG at quality 80, whatever
                                // the file's original format.
                                FileOutputStream(item.filePath).use { fOut ->
                                    bmp.compress(Bitmap.CompressFormat.JPEG, 80, fOut)
                                    fOut.flush()
                                }
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                                result[0] = Result.retry()
                                latch.countDown()
                                return
                            } catch (e: Exception) {
                                e.printStackTrace()
                                result[0] = Result.retry()
                                latch.countDown()
                                return
                            }

                            bmp.recycle()

                            cameraDao.markProcessed(item.filePath)

                            result[0] = Result.success()
                            i += 1
                            moveNext()

                        } else {
                            // The temporary output is named by the current millisecond time in the
                            // app pictures directory; a time of 1234 ms gives 1234.mp4.
                            val root = CameraFileUtils().appPicturesDir
                            val fileName = System.currentTimeMillis().toString() + ".mp4"
                            val newFile = File(root, fileName)
                            ffmpeg = FFmpeg.getInstance(appContext)
                            ffmpeg?.apply {
                                // The FFmpeg binary is loaded before each transcode, and the
                                // command runs only from the load's onSuccess.
                                loadBinary(object : FFmpegLoadBinaryResponseHandler {
                                    override fun onFinish() {
                                        Logger.log(Thread.currentThread(), "onFinish")
                                    }

                                    override fun onSuccess() {
                                        Logger.log(Thread.currentThread(), "onSuccess")
                                        // -y lets FFmpeg overwrite the temp file, libx264 with CRF
                                        // 28 and the ultrafast preset favours speed, and -b 1000k
                                        // sets a 1000 kbit/s bitrate target.
                                        ffmpeg?.execute(
                                            arrayOf(
                                                "-y",
                                                "-i",
                                                item.filePath,
                                                "-c:v",
                                                "libx264",
                                                "-crf",
                                                "28",
                                                "-preset",
                                                "ultrafast",
                                                "-b", "1000k",
                                                newFile.getAbsolutePath()
                                            ),
                                            object : FFmpegExecuteResponseHandler {
                                                override fun onFinish() {
                                                    Logger.log(Thread.currentThread(), "onFinish")
                                                }

                                                override fun onSuccess(message: String?) {

                                                    // The source is deleted and replaced by a copy of
                                                    // the compressed output, then the temp file is
                                                    // removed, so the row's path stays the same.
                                                    deleteFile(item.filePath)
                                                    CameraFileUtils().copyFile(
                                                        newFile,
                                                        File(item.filePath)
                                                    )
                                                    deleteFile(newFile.absolutePath)

                                                    // Marking the row processed and the next item run on the
                                                    // disk executor, not on the ffmpeg callback thread.
                                                    executors.diskExecutor.execute {
                                                        cameraDao.markProcessed(item.filePath)
                                                        result[0] = Result.success()
                                                        i += 1
                                                        moveNext()
                                                    }

                                                }

                                                override fun onProgress(message: String?) {
                                                }

                                                // A failed transcode ends the run with retry; the
                                                // source file and the remaining items are left as
                                                // they are, and state 3 is not sent.
                                                override fun onFailure(message: String?) {
                                                    result[0] = Result.retry()
                                                    latch.countDown()
                                                }

                                                override fun onStart() {
                                                    Logger.log(Thread.currentThread(), "onStart")
                                                }


                                            })
                                        return
                                    }


                                    // If the binary cannot be loaded, the item fails the same way
                                    // as a failed transcode.
                                    override fun onFailure() {
                                        Logger.log(Thread.currentThread(), "onFailure")
                                        result[0] = Result.retry()
                                        latch.countDown()
                                    }

                                    override fun onStart() {
                                        Logger.log(Thread.currentThread(), "onStart")
                                    }


                                })
                            }

                        }
                    }
                    // Starts the chain at index 0; a list of only images finishes before this call
                    // returns.
                    moveNext()

                } else {
                    // Without a database or MASTER_ID the latch is released at once and the
                    // initial retry is returned.
                    latch.countDown()
                }
                try {
                    // Blocks the worker thread; an interrupt is only printed, and whatever
                    // result[0] holds at that moment is returned.
                    latch.await()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                result[0]

            }catch (e:Exception){
                e.printStackTrace()
                // Exceptions thrown on this thread, such as from the DAO calls, become retry
                // without waiting on the latch.
                Result.retry()
            }
        }

}
