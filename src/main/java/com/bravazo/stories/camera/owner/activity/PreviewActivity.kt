package com.bravazo.stories.camera.owner.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravazo.stories.R
import com.bravazo.stories.adapters.BindingAdapters
import com.bravazo.stories.adapters.IconBindings
import com.bravazo.stories.camera.factory.CameraUploadViewModel
import com.bravazo.stories.camera.model.CameraResult
import com.bravazo.stories.camera.owner.adapter.ColorPickerAdapter
import com.bravazo.stories.camera.owner.adapter.StoryAdapter
import com.bravazo.stories.camera.util.CameraFileUtils
import com.bravazo.stories.camera.util.PhotoEditor
import com.bravazo.stories.camera.util.ProgressDialog
import com.bravazo.stories.databinding.ActivityPreviewBinding
import com.bravazo.stories.databinding.AddTextPopupWindowBinding
import com.bravazo.stories.databinding.LayoutUnsavedWarningDialogBinding
import com.bravazo.stories.home.media.getPickerColors
import com.bravazo.stories.util.helperUtils.AppExecutors
import com.github.hiteshsondhi88.libffmpeg.FFmpeg
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * Shows the captured or picked items as a strip; the chosen one fills the screen (an image, its
 * background tinted from its palette, or a video playing). Texts can be added over it, applied to
 * the file (Apply) and the items saved as a story batch (Save), which queues the upload.
 */
class PreviewActivity : AppCompatActivity(), HasSupportFragmentInjector {
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var appExecutors: AppExecutors
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: ActivityPreviewBinding
    lateinit var uploadViewModel: CameraUploadViewModel
    lateinit var adapter: StoryAdapter
    var mediaList: List<CameraResult>? = null
    var position = 0
    var photoEditor: PhotoEditor? = null
    var player: SimpleExoPlayer? = null
    var videoPath = ""

    /** The preview's layouts bind icons only; image loads of fragments are not used here. */
    private val bindingComponent = object : DataBindingComponent {
        override fun getBindingAdapters(): BindingAdapters = throw UnsupportedOperationException()
        override fun getIconBindings(): IconBindings = IconBindings(this@PreviewActivity)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview)
        uploadViewModel = ViewModelProviders.of(this, viewModelFactory)[CameraUploadViewModel::class.java]
        // uploadStories saves nothing without the profile; the single disk thread loads it before
        // any save runs there.
        appExecutors.diskExecutor.execute(CameraUploadViewModel.ProfileLoader(uploadViewModel))
        FFmpeg.getInstance(this).loadBinary(FfmpegResponseLogger())

        val paths = intent.getStringArrayListExtra(EXTRA_PATHS) ?: arrayListOf<String>()
        val types = intent.getIntegerArrayListExtra(EXTRA_TYPES) ?: arrayListOf<Int>()
        val now = System.currentTimeMillis()
        mediaList = paths.indices.map { i ->
            CameraResult().apply {
                filePath = paths[i]
                mediaType = types[i]
                createdOn = now + i
            }
        }
        photoEditor = PhotoEditor(binding.overlay)

        adapter = StoryAdapter(bindingComponent, appExecutors) { _, index -> onItemClick(index) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        adapter.submitList(mediaList)

        binding.textTool.setOnClickListener { showTextTool() }
        binding.applyButton.setOnClickListener(PreviewClickListener(this))
        binding.saveButton.setOnClickListener(SaveClickListener(this))
        if (mediaList?.isNotEmpty() == true) showItem()
    }

    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }

    /** Another item of the strip: with unsaved texts the user keeps (writes) or discards them. */
    private fun onItemClick(index: Int) {
        val list = mediaList ?: return
        if (photoEditor?.hasEdits() == true) {
            val dialog = Dialog(this)
            val confirm = DataBindingUtil.inflate<LayoutUnsavedWarningDialogBinding>(layoutInflater,
                R.layout.layout_unsaved_warning_dialog, null, false, bindingComponent)
            confirm.keepText.setOnClickListener(ExportClickListener(dialog, this, index))
            confirm.discardText.setOnClickListener(DiscardClickListener(dialog, this, index))
            confirm.titleText.setOnClickListener(DismissClickListener(dialog))
            dialog.setContentView(confirm.root)
            dialog.show()
        } else {
            processCurrent(this, false, list, index)
        }
    }

    /** The add-text window: a text, one of the picker colours and a size from the seek bar. */
    private fun showTextTool() {
        val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        val tool = DataBindingUtil.inflate<AddTextPopupWindowBinding>(layoutInflater,
            R.layout.add_text_popup_window, null, false, bindingComponent)
        val edit = tool.inputEditText
        var color = getPickerColors()[9]
        edit.setTextColor(color)
        val colors = ColorPickerAdapter(bindingComponent, appExecutors) { picked ->
            color = picked
            edit.setTextColor(picked)
        }
        tool.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        tool.recyclerView.adapter = colors
        colors.submitList(getPickerColors())
        tool.seekBar.setOnSeekBarChangeListener(TextSizeSeekListener(edit))
        val keyboard = ShowKeyboardListener(getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager, edit)
        edit.setOnClickListener(keyboard)
        tool.doneText.setOnClickListener {
            if (edit.text.isNotBlank()) {
                photoEditor?.addText(edit.text.toString(), color, edit.textSize / resources.displayMetrics.scaledDensity)
            }
            dialog.dismiss()
        }
        dialog.setContentView(tool.root)
        dialog.show()
        edit.requestFocus()
        keyboard.onClick(edit)
    }

    /** Shows mediaList[position]: an image with its palette colour behind, or a playing video. */
    fun showItem() {
        val item = mediaList?.getOrNull(position) ?: return
        player?.stop()
        if (item.mediaType == 1) {
            binding.playerView.visibility = View.GONE
            binding.imageView.visibility = View.VISIBLE
            val bitmap = BitmapFactory.decodeFile(item.filePath)
            binding.imageView.setImageBitmap(bitmap)
            if (bitmap != null) {
                // The listener recycles the bitmap it gets, so it gets its own copy.
                val copy = bitmap.copy(Bitmap.Config.ARGB_8888, false)
                Palette.from(copy).generate(PaletteColorListener(copy, this))
            }
        } else {
            binding.imageView.visibility = View.GONE
            binding.playerView.visibility = View.VISIBLE
            videoPath = item.filePath
            val player = player ?: SimpleExoPlayer.Builder(this).build().also {
                player = it
                binding.playerView.player = it
            }
            player.prepare(buildMediaSource(this, videoPath))
            player.playWhenReady = true
        }
    }

    companion object {
        const val EXTRA_PATHS = "paths"
        const val EXTRA_TYPES = "types"

        /**
         * Writes the editor's texts into the image [file] (in place) and shows it, then calls
         * onDone. An image has no player, so [updatePlayer] changes nothing here.
         */
        @JvmStatic
        fun saveImage(activity: PreviewActivity, file: File, updatePlayer: Boolean, onDone: () -> Unit) {
            val editor = activity.photoEditor
            if (editor != null && editor.hasEdits()) {
                val source = BitmapFactory.decodeFile(file.absolutePath)
                val bitmap = source.copy(Bitmap.Config.ARGB_8888, true)
                source.recycle()
                editor.drawOn(bitmap)
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
                bitmap.recycle()
                activity.showItem()
            }
            onDone()
        }

        /**
         * Exports the current video (videoPath) with the editor's texts laid over it to
         * [outputFile] with ffmpeg, behind a progress dialog; VideoExportCallback goes on from
         * there (onDone only on success).
         */
        @JvmStatic
        fun exportVideo(activity: PreviewActivity, outputFile: File, updatePlayer: Boolean, onDone: () -> Unit) {
            val list = activity.mediaList ?: return
            val overlay = activity.binding.overlay
            val width = if (overlay.width > 0) overlay.width else activity.resources.displayMetrics.widthPixels
            val height = if (overlay.height > 0) overlay.height else activity.resources.displayMetrics.heightPixels
            val texts = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            activity.photoEditor?.drawOn(texts)
            val tempFile = File(CameraFileUtils().appPicturesDir, "${System.currentTimeMillis()}_text.png")
            FileOutputStream(tempFile).use { texts.compress(Bitmap.CompressFormat.PNG, 100, it) }
            texts.recycle()
            val dialog = ProgressDialog(activity, activity.getString(R.string.exporting_video))
            dialog.show()
            FFmpeg.getInstance(activity).execute(
                arrayOf(
                    "-y", "-i", activity.videoPath, "-i", tempFile.absolutePath,
                    "-filter_complex", "[1:v][0:v]scale2ref[texts][video];[video][texts]overlay=0:0",
                    "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "copy",
                    outputFile.absolutePath
                ),
                VideoExportCallback(dialog, tempFile, list, activity, outputFile, updatePlayer, onDone)
            )
        }

        /**
         * Goes on to the item at [startIndex] (or stays on the current one) with a clean editor and
         * shows it; [replace] tells that the current item's file was rewritten, so the strip is
         * redrawn.
         */
        @JvmStatic
        fun processCurrent(activity: PreviewActivity, replace: Boolean, list: List<CameraResult>, startIndex: Int?) {
            if (startIndex != null && startIndex < list.size) activity.position = startIndex
            activity.photoEditor?.reset()
            if (replace) activity.adapter.notifyDataSetChanged()
            activity.showItem()
        }

        @JvmStatic
        fun buildMediaSource(activity: PreviewActivity, path: String): MediaSource =
            ProgressiveMediaSource.Factory(DefaultDataSourceFactory(activity))
                .createMediaSource(MediaItem.fromUri(Uri.fromFile(File(path))))
    }
}
