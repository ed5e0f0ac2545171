/*
 * End-to-end Robolectric tests of the camera features. Each test builds the real activities,
 * clicks their views, and waits on the main looper for the next started activity, a changed file,
 * or rows and uploads made by the workers. Test media are made on the fly: single-colour JPEGs,
 * and one-second clips from an ffmpeg process. Uploads go to a stub server shared by the class,
 * and rows are checked with direct SQL through count(). WorkManager's static instance is reset
 * after each test.
 */
package com.bravazo.stories.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import com.bravazo.stories.R
import stubs.server.StubServer
import com.bravazo.stories.camera.model.CameraResult
import com.bravazo.stories.camera.owner.activity.CameraActivity
import com.bravazo.stories.camera.owner.activity.PreviewActivity
import com.bravazo.stories.camera.owner.activity.VideoExportCallback
import com.bravazo.stories.camera.util.CameraFileUtils
import com.bravazo.stories.camera.util.ProgressDialog
import com.bravazo.stories.count
import com.bravazo.stories.data.DatabaseHolder
import com.bravazo.stories.gallery_picker.data.GalleryData
import com.bravazo.stories.gallery_picker.owner.activity.GalleryActivity
import com.bravazo.stories.home.owner.activity.HomeActivity
import com.bravazo.stories.logIn
import com.bravazo.stories.startStubServer
import com.bravazo.stories.waitFor
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/**
 * The camera jobs as the app joins them: capture to preview, text applied by the editor, and a
 * story saved, compressed (images as JPEG, videos by ffmpeg) and uploaded by the workers to the
 * stub server; plus the rules those jobs rest on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraJobsTest {
    companion object {
        lateinit var server: StubServer
        /**
         * Started once per class, so tests compare upload counts against a baseline instead of
         * expecting zero.
         */
        @BeforeClass @JvmStatic fun startServer() { server = startStubServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * The current test's application; Robolectric creates a new one for each test.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** WorkManager keeps its instance in statics; the next test's application starts its own. */
    @After
    fun forgetWorkManager() {
        WorkManagerImpl.setDelegate(null)
        // The default instance sits in a private static field reached by reflection. If that field
        // is not found, getDeclaredField throws and teardown fails.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * A 240x320 solid-colour JPEG at quality 95, named by nanoTime so calls never collide, in the
     * camera's own pictures folder by default.
     */
    private fun picture(color: Int, dir: File = CameraFileUtils().appPicturesDir): File {
        val file = File(dir, "p${System.nanoTime()}.jpg")
        val bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }

    private fun video(dir: File = CameraFileUtils().appPicturesDir): File {
        val file = File(dir, "v${System.nanoTime()}.mp4")
        // Needs ffmpeg on the PATH. lavfi testsrc makes a 1 s, 160x120 clip at 10 fps (10 frames);
        // -nostdin keeps ffmpeg off the test's input, and -y overwrites.
        val ffmpeg = ProcessBuilder("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "testsrc=duration=1:size=160x120:rate=10",
            "-pix_fmt", "yuv420p", file.absolutePath).redirectErrorStream(true).start()
        // Reading all the output drains the merged pipe so ffmpeg cannot stall on a full buffer;
        // exit code 0 is then required.
        ffmpeg.inputStream.readBytes()
        assertEquals(0, ffmpeg.waitFor())
        return file
    }

    /**
     * Paths and types travel as parallel lists, index by index; in these tests 1 is a photo and 2
     * a video, the types the camera sends.
     */
    private fun preview(vararg items: Pair<File, Int>): PreviewActivity {
        val intent = Intent(app, PreviewActivity::class.java)
            .putStringArrayListExtra(PreviewActivity.EXTRA_PATHS, ArrayList(items.map { it.first.absolutePath }))
            .putIntegerArrayListExtra(PreviewActivity.EXTRA_TYPES, ArrayList(items.map { it.second }))
        return Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().get()
    }

    private fun redPixels(file: File): Int {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        return (0 until bitmap.height).sumOf { y ->
            (0 until bitmap.width).count { x ->
                val c = bitmap.getPixel(x, y)
                // Strong red with low green and blue, loose enough for JPEG artefacts. A white or
                // blue picture counts 0, so more than 30 means red text was drawn in.
                Color.red(c) > 180 && Color.green(c) < 120 && Color.blue(c) < 120
            }
        }
    }

    @Test
    fun photoAndVideoTakenGoToThePreview() {
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        camera.binding.captureButton.performClick()
        // Waits up to the default 60 s for the camera to start the preview.
        val photo = waitFor { shadowOf(camera).nextStartedActivity }
        assertEquals(PreviewActivity::class.java.name, photo.component!!.className)
        assertEquals(arrayListOf(1), photo.getIntegerArrayListExtra(PreviewActivity.EXTRA_TYPES))
        val jpeg = BitmapFactory.decodeFile(photo.getStringArrayListExtra(PreviewActivity.EXTRA_PATHS)!![0])
        assertEquals(480, jpeg.width)

        // The first click starts recording; the second stops it and opens the preview with the
        // clip.
        camera.binding.infoText.performClick()
        assertTrue(camera.viewModel.isRecording)
        camera.binding.infoText.performClick()
        val recorded = waitFor { shadowOf(camera).nextStartedActivity }
        assertEquals(arrayListOf(2), recorded.getIntegerArrayListExtra(PreviewActivity.EXTRA_TYPES))
        val mp4 = File(recorded.getStringArrayListExtra(PreviewActivity.EXTRA_PATHS)!![0])
        assertTrue(mp4.length() > 0)

        // The very intent the camera sent opens the preview: one item, with its image shown.
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, photo).setup().get()
        assertEquals(1, preview.mediaList!!.size)
        assertNotNull(preview.binding.imageView.drawable)
    }

    @Test
    fun textAddedInTheToolIsWrittenIntoTheImageOnApply() {
        val file = picture(Color.WHITE)
        val preview = preview(file to 1)
        preview.binding.textTool.performClick()
        val tool = ShadowDialog.getLatestDialog()
        val text = tool.findViewById<EditText>(R.id.add_text_edit_text)!!
        text.setText("HELLO")
        // The size slider's top is a size that still fits a line on the screen
        tool.findViewById<SeekBar>(R.id.mySeekBar)!!.apply { progress = max }
        // textSize is in pixels; dividing by scaledDensity gives sp, which must stay at most 80.
        assertTrue(text.textSize / app.resources.displayMetrics.scaledDensity <= 80f)
        // Typing and moving the slider edit nothing until the dialog is done.
        preview.photoEditor!!.let { assertFalse(it.hasEdits()) }
        // red is the sixth picker colour
        tool.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.add_text_color_picker_recycler_view)!!.apply {
            // The dialog's list is measured and laid out by hand, 2000x200, so position 5 has a
            // view holder to click.
            measure(2000, 200); layout(0, 0, 2000, 200)
            findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        }
        tool.findViewById<android.view.View>(R.id.add_text_done_tv)!!.performClick()
        assertTrue(preview.photoEditor!!.hasEdits())

        // Apply writes the edits into the same file on disk and then clears them.
        preview.binding.applyButton.performClick()
        assertTrue(redPixels(file) > 30)
        assertFalse(preview.photoEditor!!.hasEdits())
    }

    @Test
    fun choosingAnotherItemWithUnsavedTextAsksAndKeepWritesIt() {
        val first = picture(Color.WHITE)
        val preview = preview(first to 1, picture(Color.WHITE) to 1)
        // Text added straight through the editor, without the dialog.
        preview.photoEditor!!.addText("HELLO", Color.RED, 40f)
        val strip = preview.binding.recyclerView
        strip.scrollToPosition(1)
        // The strip is laid out at exactly 1000x200 so the second thumbnail is bound and
        // clickable.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        strip.layout(0, 0, 1000, 200)
        strip.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // While the question is open, the selection stays on the first item.
        assertEquals(0, preview.position)
        // Keep writes the pending text into the first file, marks it processed and only then moves
        // to the second.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.keep)!!.performClick()
        assertEquals(1, preview.position)
        assertTrue(preview.mediaList!![0].processed)
        assertTrue(redPixels(first) > 30)
        assertFalse(preview.photoEditor!!.hasEdits())
    }

    @Test
    fun textOverAVideoIsExportedByFfmpegOnApply() {
        val clip = video()
        // The bytes before the export, so the wait below can tell when the file has been rewritten
        // in place.
        val original = clip.readBytes()
        val preview = preview(clip to 2)
        preview.photoEditor!!.addText("HELLO", Color.RED, 40f)
        preview.binding.applyButton.performClick()
        // The export runs asynchronously; this polls until the clip's bytes differ from the
        // originals.
        waitFor { if (!clip.readBytes().contentEquals(original)) true else null }
        assertTrue(clip.length() > 0)
        // After the export no other .mp4 or .png is left beside the clip in its folder.
        assertEquals(listOf(clip.name), clip.parentFile!!.list()!!.filter { it.endsWith(".mp4") || it.endsWith(".png") })
    }

    @Test
    fun shotStoryIsSavedThenCompressedAndUploadedToTheServer() {
        // logIn stores the issued token and the default profile with company 1.
        logIn(server.issueToken("ada@amber.test"))
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        camera.binding.captureButton.performClick()
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, waitFor { shadowOf(camera).nextStartedActivity }).setup().get()
        // The server is shared, so uploads are counted from here on.
        val before = server.uploads().size
        preview.binding.saveButton.performClick()
        // Saving leads to home right away, while compression and upload go on in the workers.
        val home = waitFor { shadowOf(preview).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, home.component!!.className)

        // The worker marks the story uploaded on the disk executor, after the upload.
        waitFor(120) { if (server.uploads().size - before == 1 && count("select count(*) from StoryMaster where uploaded = 1") == 1) true else null }
        // The pending-work table is empty once the story has gone through.
        assertEquals(0, count("select count(*) from CreateStoryMaster"))
        // storyType 1 is the photo that was shot.
        assertEquals("1", server.uploads().last().fields["storyType"])
    }

    /** The user's photo and video picked in the gallery: one batch, the video compressed by ffmpeg, the user's files untouched. */
    @Test
    fun galleryPicksAreSavedCompressedAndUploadedFromCopiesLeavingTheUsersFilesAsTheyWere() {
        logIn(server.issueToken("ada@amber.test"))
        // Public DCIM/Camera stands for the user's own files, which must not change.
        val dcim = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { mkdirs() }
        val picks = listOf(picture(Color.BLUE, dcim), video(dcim))
        // Snapshots of the user's files, compared at the end.
        val originals = picks.map { it.readBytes() }
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        camera.binding.galleryButton.performClick()
        // The gallery is opened for a result, which is then delivered by hand under "selected".
        val request = shadowOf(camera).nextStartedActivityForResult
        assertEquals(GalleryActivity::class.java.name, request.intent.component!!.className)
        // The photo is picked as type 1 and the video as MediaStore type 3, each by its path.
        val selected = picks.zip(listOf(1, 3)).map { (file, type) -> GalleryData().apply { mediaType = type; photoUri = file.absolutePath } }
        shadowOf(camera).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("selected", ArrayList(selected)))
        val opened = waitFor { shadowOf(camera).nextStartedActivity }
        // MediaStore's video type 3 is a story video, type 2
        assertEquals(arrayListOf(1, 2), opened.getIntegerArrayListExtra(PreviewActivity.EXTRA_TYPES))
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, opened).setup().get()
        val before = server.uploads().size
        preview.binding.saveButton.performClick()

        // Waits up to 120 s for two new uploads and two rows marked uploaded.
        waitFor(120) {
            if (server.uploads().size - before == 2 && count("select count(*) from StoryMaster where uploaded = 1") == 2) true else null
        }
        assertEquals(0, count("select count(*) from CreateStoryMaster"))
        val uploads = server.uploads().drop(before)
        // Uploads keep the pick order, photo first, and each carries the profile's company id.
        assertEquals(listOf("1", "2"), uploads.map { it.fields["storyType"] })
        assertEquals(listOf("1", "1"), uploads.map { it.fields["companyId"] })
        // Each file must keep its exact bytes; its name is the failure message.
        picks.zip(originals).forEach { (file, bytes) -> assertTrue(file.name, file.readBytes().contentEquals(bytes)) }
    }

    @Test
    fun anUnreadableImageAfterAVideoEndsTheCompressionWithRetry() {
        logIn(server.issueToken("ada@amber.test"))
        // A .jpg file holding plain text, which no decoder can read.
        val broken = File(CameraFileUtils().appPicturesDir, "broken.jpg").apply { writeText("not an image") }
        preview(video() to 2, broken to 1).binding.saveButton.performClick()
        val work = WorkManager.getInstance(app)
        // Counts as done once "Upload Story" is enqueued again after one run, meaning the worker
        // asked for a retry.
        waitFor(120) {
            work.getWorkInfosForUniqueWork("Upload Story").get().firstOrNull { it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount == 1 }
        }
    }

    @Test
    fun offlineUploadMarksTheStoryFailed() {
        logIn(server.issueToken("ada@amber.test"))
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // With no active network, Utility.isNetworkAvailable gives false.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val preview = preview(picture(Color.GREEN) to 1)
        val before = server.uploads().size
        preview.binding.saveButton.performClick()
        // StoryMaster and CreateStoryMaster both mark the story with uploadStatus -1.
        waitFor(120) { if (count("select count(*) from StoryMaster where uploadStatus = -1") == 1) true else null }
        assertEquals(-1, DatabaseHolder.getInstance().database!!.openHelper.readableDatabase
            .query("select uploadStatus from CreateStoryMaster").use { it.moveToFirst(); it.getInt(0) })
        // Nothing reached the server.
        assertEquals(before, server.uploads().size)
    }

    @Test
    fun failedVideoExportKeepsTheItemsOwnFile() {
        val clip = video()
        val preview = preview(clip to 2)
        val item: CameraResult = preview.mediaList!![0]
        var done = false
        // The callback is built directly with a throwaway overlay and an output file never made,
        // so its failure path can be driven alone.
        val callback = VideoExportCallback(ProgressDialog(preview, "x"), File(clip.parentFile, "t.png"),
            preview.mediaList!!, preview, File(clip.parentFile, "never.mp4"), false) { done = true }
        // Stands for an ffmpeg failure during the export.
        callback.onFailure("encoder error")
        // The completion lambda is not run on failure.
        assertFalse(done)
        // The item still points at its own clip, and that file is still there.
        assertEquals(clip.absolutePath, item.filePath)
        assertTrue(clip.exists())
    }
}
