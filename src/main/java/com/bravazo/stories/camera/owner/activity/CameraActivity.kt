/*
 * Drives capture from the camera view and hands the results to PreviewActivity as two parallel
 * extras matched by index: file paths and integer media types (1 for an image, 2 for a video).
 * Captured bytes and gallery copies are written on appExecutors.diskExecutor, and control returns
 * to mainThreadExecutor before any UI work. CameraViewModel is a plain Observable, so each change
 * to isWorking or isRecording is followed by notifyChanged to refresh the bound layout. The click
 * handlers read viewModel, which onCreate assigns before it attaches them.
 */
package com.bravazo.stories.camera.owner.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bravazo.stories.R
import com.bravazo.stories.adapters.BindingAdapters
import com.bravazo.stories.adapters.IconBindings
import com.bravazo.stories.camera.factory.CameraViewModel
import com.bravazo.stories.camera.util.CameraFileUtils
import com.bravazo.stories.databinding.ActivityCameraBinding
import com.bravazo.stories.gallery_picker.data.GalleryData
import com.bravazo.stories.gallery_picker.owner.activity.GalleryActivity
import com.bravazo.stories.util.helperUtils.AppExecutors
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import java.io.File
import javax.inject.Inject

/**
 * The camera: a photo (capture), a video (the toggle starts and stops it), the other camera, a
 * fresh start (retake), or items from the gallery. What is taken or picked goes to the preview.
 * While a capture is written, the model's isWorking hides the controls behind the progress bar.
 */
class CameraActivity : AppCompatActivity(), HasSupportFragmentInjector {
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var appExecutors: AppExecutors
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: ActivityCameraBinding
    lateinit var viewModel: CameraViewModel

    private val bindingComponent = object : DataBindingComponent {
        override fun getBindingAdapters(): BindingAdapters = throw UnsupportedOperationException()
        override fun getIconBindings(): IconBindings = IconBindings(this@CameraActivity)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing bindingComponent here gives the layout's icon bindings an IconBindings built
        // with this activity as its context.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera, bindingComponent)
        // ViewModelProviders returns the same CameraViewModel across configuration changes, so
        // isRecording and isWorking outlive a rotation.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[CameraViewModel::class.java]
        binding.setViewModel(viewModel)

        binding.captureButton.setOnClickListener { takePhoto() }
        binding.infoText.setOnClickListener { toggleVideo() }
        binding.switchCameraButton.setOnClickListener { binding.cameraView.toggleFacing() }
        // Retake only restarts the camera preview by stopping and starting the view; files already
        // written are left on disk.
        binding.retakeButton.setOnClickListener {
            binding.cameraView.stop()
            binding.cameraView.start()
        }
        binding.galleryButton.setOnClickListener {
            startActivityForResult(Intent(this, GalleryActivity::class.java), REQUEST_GALLERY)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.start()
    }

    /**
     * The camera is stopped before super.onPause, the reverse of onResume, so it runs only while
     * the activity is in the foreground.
     */
    override fun onPause() {
        binding.cameraView.stop()
        super.onPause()
    }

    /**
     * Both steps are needed: setting the field alone does not reach the bound views.
     */
    private fun setWorking(working: Boolean) {
        viewModel.isWorking = working
        viewModel.notifyChanged()
    }

    private fun takePhoto() {
        // isWorking turns on at once and is cleared only in openPreview, after the JPEG is on
        // disk.
        setWorking(true)
        binding.cameraView.captureImage { image ->
            val file = File(CameraFileUtils().appPicturesDir, "${System.currentTimeMillis()}.jpg")
            // writeBytes runs off the main thread, and the preview opens only after it returns, so
            // PreviewActivity reads a complete file.
            appExecutors.diskExecutor.execute {
                file.writeBytes(image.jpeg)
                appExecutors.mainThreadExecutor.execute { openPreview(listOf(file.absolutePath), listOf(1)) }
            }
        }
    }

    private fun toggleVideo() {
        // isRecording picks the branch: the first tap starts recording into a new .mp4 file and
        // the second tap stops it.
        if (!viewModel.isRecording) {
            val file = File(CameraFileUtils().appPicturesDir, "${System.currentTimeMillis()}.mp4")
            binding.cameraView.captureVideo(file) { video ->
                openPreview(listOf(video.videoFile.absolutePath), listOf(2))
            }
            viewModel.isRecording = true
            viewModel.notifyChanged()
        } else {
            viewModel.isRecording = false
            // Stopping shows progress until the captureVideo callback passes the finished file to
            // openPreview, which clears isWorking.
            setWorking(true)
            binding.cameraView.stopVideo()
        }
    }

    private fun openPreview(paths: List<String>, types: List<Int>) {
        // Every path to the preview clears isWorking here, so the controls are visible again when
        // the user comes back from PreviewActivity.
        setWorking(false)
        val intent = Intent(this, PreviewActivity::class.java)
        // The extras need ArrayList, so each list is copied into one.
        intent.putStringArrayListExtra(PreviewActivity.EXTRA_PATHS, ArrayList(paths))
        intent.putIntegerArrayListExtra(PreviewActivity.EXTRA_TYPES, ArrayList(types))
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a missing result intent leaves the camera as it was.
        if (requestCode == REQUEST_GALLERY && resultCode == Activity.RESULT_OK && data != null) {
            val selected = data.getParcelableArrayListExtra<GalleryData>("selected") ?: return
            setWorking(true)
            // The preview, the editor and the workers change their files in place, so they get
            // copies in the app's pictures folder and the user's own files stay as they were.
            appExecutors.diskExecutor.execute {
                // Example: picking a.jpg and b.mp4 in the same millisecond 1000 gives 1000_0_a.jpg
                // and 1000_1_b.mp4; the index keeps the copies' names apart when the clock has not
                // moved.
                val copies = selected.mapIndexed { i, pick ->
                    val source = File(pick.photoUri)
                    File(CameraFileUtils().appPicturesDir, "${System.currentTimeMillis()}_${i}_${source.name}")
                        .also { CameraFileUtils().copyFile(source, it) }
                }
                // The gallery's video rows have MediaStore's type 3; a story video is type 2.
                appExecutors.mainThreadExecutor.execute {
                    openPreview(copies.map { it.absolutePath }, selected.map { if (it.mediaType == 1) 1 else 2 })
                }
            }
        }
    }

    companion object {
        /**
         * onActivityResult matches this code to recognise the gallery's answer.
         */
        const val REQUEST_GALLERY = 1
    }
}
