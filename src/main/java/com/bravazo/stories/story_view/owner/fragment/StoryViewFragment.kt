/*
 * Plays one company's stories on a pager page, pairing a StoriesProgressView with either a
 * Glide-loaded image or an ExoPlayer video. showStory takes the story at the view model's
 * position, pauses the bar and shows a spinner, and storyReady restarts the bar at that index with
 * the right duration once the media is ready or has failed. Progress callbacks move position and
 * call showStory again, and onComplete hands control to StoryViewActivity. The player is made on
 * the first video, reused for later ones and released with the view.
 */
package com.bravazo.stories.story_view.owner.fragment

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bravazo.stories.R
import com.bravazo.stories.binding.BindingComponent
import com.bravazo.stories.cache.CacheDataSourceFactory
import com.bravazo.stories.databinding.FragmentStoryViewBinding
import com.bravazo.stories.di.TrackedFragment
import com.bravazo.stories.story_progress_bar.StoriesProgressView
import com.bravazo.stories.story_view.model.CompanyStory
import com.bravazo.stories.story_view.owner.activity.StoryViewActivity
import com.bravazo.stories.story_view.viewmodel.StoryViewModel
import com.bravazo.stories.util.helperUtils.AppExecutors
import com.bravazo.stories.util.helperUtils.autoCleared
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import javax.inject.Inject

/**
 * One company's stories, one after another: an image for the story duration, a video for its
 * length. The progress bar waits while a story's media loads; next/prev skip or go back, and after
 * the last story the activity moves on.
 */
class StoryViewFragment : Fragment(), TrackedFragment, StoriesProgressView.StoriesListener {

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: StoryViewModel

    /**
     * autoCleared drops the binding when the view is destroyed, so it must not be read after
     * onDestroyView.
     */
    private var binding by autoCleared<FragmentStoryViewBinding>()
    private val dataBindingComponent: DataBindingComponent = BindingComponent(this)

    /**
     * Null until the first video story, and null again after onDestroyView.
     */
    private var player: SimpleExoPlayer? = null

    // False until the page is first resumed; a page next to the current one is created but waits.
    private var started = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_story_view, container, false, dataBindingComponent)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so position survives a configuration change, while companyStory
        // is set again from the arguments each time.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(StoryViewModel::class.java)
        viewModel.companyStory = requireArguments().getParcelable(KEY_COMPANY_STORY)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        // A missing company gives a count of 0; showStory then finds no story and returns.
        binding.storiesProgress.setStoriesCount(viewModel.companyStory?.stories?.size ?: 0)
        binding.storiesProgress.setStoriesListener(this)
        binding.nextButton.setOnClickListener { binding.storiesProgress.skip() }
        binding.prevButton.setOnClickListener { binding.storiesProgress.reverse() }
    }

    override fun onResume() {
        super.onResume()
        // The first resume starts the bar at the saved position; later resumes only continue where
        // the pause left off.
        if (!started) {
            started = true
            // showStory pauses the bar straight after this, so the segment does not run until its
            // media is ready.
            binding.storiesProgress.startStories(viewModel.position)
            showStory()
        } else {
            binding.storiesProgress.resume()
            player?.playWhenReady = true
        }
    }

    override fun onPause() {
        super.onPause()
        binding.storiesProgress.pause()
        // Called when the page leaves the screen or the activity pauses; both the bar and any
        // video hold.
        player?.playWhenReady = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is already cleared with the view's lifecycle; the view itself is still here.
        requireView().findViewById<StoriesProgressView>(R.id.stories)!!.destroy()
        // Releasing frees the decoder; clearing the field makes a new view build a fresh player.
        player?.release()
        player = null
    }

    override fun onNext() {
        // Not bounded here: past the last index showStory finds no story and returns without
        // changing the screen.
        viewModel.position++
        showStory()
    }

    override fun onPrev() {
        // Held at 0, so prev on the first story reloads that same story.
        if (viewModel.position > 0) viewModel.position--
        showStory()
    }

    override fun onComplete() {
        (activity as StoryViewActivity).onCompanyCompleted()
    }

    /**
     * Shows the story at the view model's position and marks it seen. Its segment waits until the
     * media is ready (or has failed), then runs for the story's duration.
     */
    private fun showStory() {
        // An index out of range or a null company leaves the screen as it was.
        val story = viewModel.companyStory?.stories?.getOrNull(viewModel.position) ?: return
        // The binding reads loading, and notifyChange makes it rebind.
        viewModel.loading = true
        viewModel.notifyChange()
        binding.progressBar.visibility = View.VISIBLE
        // Keeps the current segment from running while the new media loads.
        binding.storiesProgress.pause()
        // The story counts as seen as soon as it is chosen, even if its media then fails to load.
        viewModel.markViewed(story)
        // Stops the previous video so it does not keep playing behind the next story.
        player?.stop()
        // Type "1" is shown as an image; any other value is played as a video.
        if (story.storyType == "1") {
            binding.videoPlayer.visibility = View.GONE
            binding.storyImage.visibility = View.VISIBLE
            // Both success and failure call storyReady with the fixed image duration, so a broken
            // image still lets the story move on; returning false lets Glide show the resource or
            // its error drawable.
            Glide.with(this).load(story.s3Path).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    storyReady(imageDuration())
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    storyReady(imageDuration())
                    return false
                }
            }).into(binding.storyImage)
        } else {
            // A pending image load must not end this story's wait.
            Glide.with(this).clear(binding.storyImage)
            binding.storyImage.visibility = View.GONE
            binding.videoPlayer.visibility = View.VISIBLE
            // Reuses the player across video stories and creates it only once.
            val videoPlayer = player ?: createPlayer()
            videoPlayer.setMediaSource(ProgressiveMediaSource.Factory(CacheDataSourceFactory(requireContext()))
                .createMediaSource(MediaItem.fromUri(Uri.parse(story.s3Path))))
            videoPlayer.prepare()
            // Plays at once only while the page is resumed; otherwise onResume turns playback on
            // later.
            videoPlayer.playWhenReady = isResumed
        }
    }

    private fun createPlayer(): SimpleExoPlayer {
        val videoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
        videoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // READY also fires again after buffering; the loading check lets only the first
                // READY of each story start its segment, using the video's length as the duration.
                if (state == Player.STATE_READY && viewModel.loading) storyReady(videoPlayer.duration)
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                // A playback error falls back to the image duration so the bar still advances.
                storyReady(imageDuration())
            }
        })
        // Taps belong to the next/prev zones; the player shows no controls.
        binding.videoPlayer.useController = false
        binding.videoPlayer.player = videoPlayer
        player = videoPlayer
        return videoPlayer
    }

    private fun imageDuration() = resources.getInteger(R.integer.story_duration).toLong()

    private fun storyReady(duration: Long) {
        // Media callbacks can arrive after the view is destroyed, when the binding is already
        // cleared.
        if (view == null) return
        viewModel.loading = false
        viewModel.notifyChange()
        binding.progressBar.visibility = View.GONE
        binding.storiesProgress.setStoryDuration(duration)
        // Restarting at the current index runs this segment with the duration just set.
        binding.storiesProgress.startStories(viewModel.position)
        // If loading ended while the page was paused, the bar holds until onResume resumes it.
        if (!isResumed) binding.storiesProgress.pause()
    }

    companion object {
        private const val KEY_COMPANY_STORY = "KEY_COMPANY_STORY"

        /**
         * The company goes into the arguments, which survive fragment recreation, so the pager can
         * rebuild the page.
         */
        fun newInstance(companyStory: CompanyStory) = StoryViewFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_COMPANY_STORY, companyStory) }
        }
    }
}
