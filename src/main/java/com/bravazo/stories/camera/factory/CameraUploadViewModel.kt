/*
 * Turns a batch of camera captures into stored stories and queues their background processing. A
 * Profile must first be loaded into profile, for example by running ProfileLoader. uploadStories
 * then saves the results, builds one Story per result and saves those. It then chains a compress
 * job before an upload job in WorkManager, both keyed by the same master id. Bindings observe the
 * view model through a PropertyChangeRegistry and refresh only when notifyChanged is called.
 */
package com.bravazo.stories.camera.factory

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bravazo.stories.camera.model.CameraResult
import com.bravazo.stories.camera.repo.CameraRepository
import com.bravazo.stories.camera.repo.CompressWorker
import com.bravazo.stories.camera.repo.UploadWorker
import com.bravazo.stories.splash.api.Profile
import com.bravazo.stories.story_view.model.Story
import com.bravazo.stories.util.application.StoriesApplication
import com.bravazo.stories.util.helperUtils.AppExecutors

class CameraUploadViewModel(private val repo: CameraRepository) : ViewModel(), Observable {
    private var workManager: WorkManager ?= null
    /**
     * Plain UI state flags; assigning them fires no callback, so call notifyChanged afterwards for
     * bound views to update.
     */
    var isUploading =  false
    var isRecording =  false
    var isPaused =  false
    var isEnabled =  false
    var toolMode =  1
    var selectedTool =  "brush"

    var profile: Profile? = null
    lateinit var appExecutors : AppExecutors

    init {
        workManager = WorkManager.getInstance(StoriesApplication.applicationContext())
    }

    /**
     * Reads the stored splash profile through the repository's dao and stores it in profile; until
     * this has run and found one, uploadStories does nothing.
     */
    class ProfileLoader(private val viewModel: CameraUploadViewModel) : Runnable {
        override fun run() {
            val profile = viewModel.repo.dao.getSplashConfig()
            viewModel.profile = profile
        }
    }

    /**
     * Created on first use, so a view model nobody binds to never allocates a registry.
     */
    private val callbacks : PropertyChangeRegistry by lazy {
        PropertyChangeRegistry()
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    /**
     * Field id 0 is the data binding id for all properties, so every bound property is re-read.
     */
    fun notifyChanged() {
        callbacks.notifyChange(this, 0)
    }


    companion object {
        /**
         * Packs the master id under key MASTER_ID, the only input either worker receives from
         * here.
         */
        private fun createInputData(masterId: String?): Data {
            val builder = Data.Builder()
            builder.putString("MASTER_ID", masterId)
            return builder.build()
        }
    }


    fun uploadStories (results: List<CameraResult>) {
        // Copied into a local so the null check smart-casts; a var property could not be
        // smart-cast.
        val profile = this.profile
        if(profile != null) {
            // The id returned for the inserted batch ties together the story ids and both work
            // requests.
            val masterId = repo.dao.insertAll(results)

            val stories = arrayListOf<Story>()
            for (index in 0 until results.size) {
                val story = Story()
                story.uploadedFlag = 0
                story.uploadStatus = 0
                story.seenFlag = 0
                story.totalClapCount = "0"
                story.totalViewCount = "0"
                story.companyId = profile.companyId
                story.createdOn = "${results[index].createdOn}"
                story.s3Path = results[index].filePath
                // mediaType 1 maps to type "1"; every other value, including unknown ones, becomes
                // "2".
                story.storyType = if (results[index].mediaType == 1) "1" else "2"
                // expires 72 hours after creation
                story.expiryOn = (results[index].createdOn + 259200000)
                // For example, master id 42 with three results gives story ids 42_0, 42_1 and
                // 42_2.
                story.storyId = "${masterId}_$index"
                stories.add(story)
            }
            repo.dao.saveStories(stories)

            val compressor : OneTimeWorkRequest = OneTimeWorkRequest.Builder(CompressWorker::class.java)
                    .setInputData(createInputData("$masterId"))
                    .build()
            val uploader : OneTimeWorkRequest = OneTimeWorkRequest.Builder(UploadWorker::class.java)
                    .setInputData(createInputData("$masterId"))
                    .build()
            // APPEND under the name Upload Story queues this chain after any earlier unfinished
            // chain of that name, so batches run one after another; uploader starts only after
            // compressor succeeds.
            workManager?.beginUniqueWork("Upload Story", ExistingWorkPolicy.APPEND, compressor)
                    ?.then(uploader)?.enqueue()
        }
    }

}
