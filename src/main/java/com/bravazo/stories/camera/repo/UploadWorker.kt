/*
 * Uploads the media files queued under one batch id, reading them from the camera DAO and posting
 * each as a multipart request through the web service. doWork walks the files in order and stops
 * at the first file whose response code is neither of the two handled codes. Each outcome is
 * written back to the DAO on the disk executor. UploadNotifier gets one state before the batch and
 * one after it, and the returned Result tells WorkManager whether to run the job again. Any
 * exception ends the run with a retry.
 */
package com.bravazo.stories.camera.repo

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bravazo.stories.camera.util.UploadNotifier
import com.bravazo.stories.data.DatabaseHolder
import com.bravazo.stories.util.helperUtils.AppExecutors
import com.bravazo.stories.util.helperUtils.Logger
import com.bravazo.stories.util.helperUtils.NetworkUtils
import com.bravazo.stories.util.singleton.WebServiceHolder
import okhttp3.RequestBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import java.io.File

/**
 * WorkManager builds this worker, and the inputData read below comes from workerParams.
 */
class UploadWorker(private val appContext: Context, private val workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    /**
     * Runs on WorkManager's background thread, so the blocking execute call below is allowed here;
     * every return path gives either success or retry, never failure.
     */
    override fun doWork(): Result {

        try {
            //imaginary failure, assume by default
            var workerResult = Result.retry()
            val webService = WebServiceHolder.getInstance().webService
            // The database slot in DatabaseHolder may be unset; dao is then null, and the job
            // returns retry without touching the network or the notifier.
            val dao = DatabaseHolder.getInstance().database?.cameraDao()
            if (dao == null) {
                Logger.log(Thread.currentThread(), "database is null")

                return workerResult
            }
            // Writes posted to this diskExecutor are not awaited, so they may finish after doWork
            // has already returned its result.
            val appExecutors = AppExecutors()

            Logger.log(Thread.currentThread(), "uploading media files")
            // A null id with no network makes the !! in the offline branch throw, which the catch
            // turns into a retry; with network, a null id skips the loop and keeps the retry
            // default.
            val masterId = inputData.getString("MASTER_ID")
            Logger.log(
                Thread.currentThread(),
                "is Internet Available " + NetworkUtils.isInternetAvailable(
                    appContext
                )
            )
            if (NetworkUtils.isInternetAvailable(appContext)) {
                // State 0 is sent once, before any file of the batch is tried.
                UploadNotifier().sendUploadState(0)

                if (webService != null && masterId != null) {
                    // Read once, so its companyId and id go into every request of the batch.
                    val profile = dao.getSplashConfig()

                    // If getResults returns no rows, the loop never runs, workerResult keeps its
                    // retry default and state -1 is sent.
                    for (file in dao.getResults(masterId)) {

                        //1 for image and 2 for video
                        Logger.log(
                            Thread.currentThread(),
                            "starting the uploading of ${file.filePath}"
                        )
                        // Any mediaType other than 1 is sent as video: mediaType 1 gives "1", jpg
                        // and image/jpeg, while mediaType 2 gives "2", mp4 and video/mp4.
                        val contentType = if (file.mediaType == 1) "1" else "2"
                        val extension = if (file.mediaType == 1) "jpg" else "mp4"
                        val mimeType =
                            if (file.mediaType == 1) "image/jpeg" else "video/mp4"

                        val mediaFile = File(file.filePath)
                        // OkHttp reads the file only while the request is written, so an
                        // unreadable path shows up as an exception from execute and ends in the
                        // catch's retry.
                        val fileBody = RequestBody.create(MediaType.parse(mimeType), mediaFile)
                        // The form part is named content and carries the file's own name.
                        val filePart = MultipartBody.Part
                            .createFormData("content", mediaFile.name, fileBody)

                        // After the file come five positional text parts: company id, content
                        // type, profile id, a fixed string and the extension; execute blocks until
                        // the response arrives.
                        val response = webService.uploadNewStory(
                            filePart,
                            RequestBody.create(
                                MediaType.parse("text/plain"),
                                profile.companyId
                            ),
                            RequestBody.create(MediaType.parse("text/plain"), contentType),
                            RequestBody.create(MediaType.parse("text/plain"), profile.id),
                            RequestBody.create(MediaType.parse("text/plain"), "iimjobs"),
                            RequestBody.create(
                                MediaType.parse("text/plain"),
                                extension
                            )
                        )
                            .execute()

                        // Retrofit gives a null body for a non-2xx response, which sends the when
                        // below to its else branch.
                        val apiResponse = response.body()
                        Logger.log(Thread.currentThread(), apiResponse)

                        when (apiResponse?.status?.code) {
                            "10200" -> {
                                workerResult = Result.success()
                                // On success the file's queue row is deleted and the story is
                                // marked uploaded, both keyed by filePath.
                                appExecutors.diskExecutor.execute {
                                    dao.deleteResult(file.filePath)
                                    dao.markStoryUploaded(file.filePath)
                                }
                                Logger.log(
                                    Thread.currentThread(),
                                    "apiCall success for ${file.filePath}"
                                )
                            }
                            "10204" -> {
                                //failed due to filesize
                                workerResult = Result.success()
                                // A size rejection counts as success, so the loop moves on to the
                                // next file and the batch can still report state 1.
                                appExecutors.diskExecutor.execute {
                                    dao.markFileFailed(masterId, file.filePath)
                                }

                                Logger.log(
                                    Thread.currentThread(),
                                    "apiCall failed for ${file.filePath} due to file size"
                                )
                            }
                            else -> {
                                //request failed so, assume retry
                                workerResult = Result.retry()
                                // The failed file is recorded with markFileFailed and the remaining
                                // files wait for the retry.
                                appExecutors.diskExecutor.execute {
                                    dao.markFileFailed(masterId, file.filePath)
                                }

                                Logger.log(
                                    Thread.currentThread(),
                                    "apiCall failed for ${file.filePath}"
                                )
                            }
                        }

                        // stop at the first upload that did not succeed
                        if (workerResult != Result.success()) {
                            break
                        }
                    }
                }
                // The state follows the last file handled: with A rejected for size and B
                // uploaded, both set success and 1 is sent, while a break from the else branch
                // leaves retry and sends -1.
                if (workerResult == Result.success()) {
                    UploadNotifier().sendUploadState(1)
                } else {
                    UploadNotifier().sendUploadState(-1)
                }
            } else {
                UploadNotifier().sendUploadState(-1)
                // With no network the whole batch is marked failed at once, on this thread, and
                // the retry default makes WorkManager schedule the job again.
                dao.markBatchFailed(masterId!!)
            }

            return workerResult
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        // Reached only after an exception, such as a network error from execute or the !! on a
        // null masterId; the stack trace is printed and the job is retried.
        return Result.retry()


    }

}
