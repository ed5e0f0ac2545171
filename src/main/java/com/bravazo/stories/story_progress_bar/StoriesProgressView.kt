package com.bravazo.stories.story_progress_bar

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.bravazo.stories.R

/**
 * A row of segments, one per story. The segment of the current story fills over the story
 * duration; when it is full the next one starts, and after the last one the listener hears
 * onComplete. Time is taken from the clock, not from animators, so a story keeps its duration
 * when the system's animations are switched off.
 */
class StoriesProgressView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    private val segments = ArrayList<ProgressBar>()
    private var storiesListener: StoriesListener? = null
    private var storyDuration = 0L
    private var current = -1
    private val handler = Handler(Looper.getMainLooper())
    private var startedAt = 0L
    // True while a segment fills (also while paused); false once the last one is full.
    private var running = false
    // Time the running segment was paused at, or -1 while it runs.
    private var pausedAt = -1L

    private val tick = object : Runnable {
        override fun run() {
            val elapsed = SystemClock.uptimeMillis() - startedAt
            if (elapsed >= storyDuration) {
                next()
            } else {
                segments[current].progress = (elapsed * SEGMENT_MAX / storyDuration).toInt()
                handler.postDelayed(this, FRAME_MS)
            }
        }
    }

    init {
        orientation = HORIZONTAL
    }

    fun setStoriesCount(count: Int) {
        removeAllViews()
        segments.clear()
        val gap = resources.getDimensionPixelSize(R.dimen.story_progress_gap)
        repeat(count) { index ->
            val segment = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
            segment.max = SEGMENT_MAX
            segment.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.story_progress_done))
            segment.progressBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.story_progress_track))
            val params = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            if (index > 0) params.marginStart = gap
            segments.add(segment)
            addView(segment, params)
        }
    }

    /**
     * Duration of the segments started from now on.
     */
    fun setStoryDuration(duration: Long) {
        storyDuration = duration
    }

    fun setStoriesListener(listener: StoriesListener) {
        storiesListener = listener
    }

    /**
     * Fills the segments before from, empties the others and starts the segment of from again.
     */
    fun startStories(from: Int) {
        stopCurrent()
        current = from
        segments.forEachIndexed { index, segment -> segment.progress = if (index < from) SEGMENT_MAX else 0 }
        start(from)
    }

    fun skip() {
        if (current in segments.indices) next()
    }

    /**
     * Goes back one story; on the first story that story starts again.
     */
    fun reverse() {
        if (current !in segments.indices) return
        stopCurrent()
        segments[current].progress = 0
        if (current > 0) {
            current--
            segments[current].progress = 0
        }
        start(current)
        storiesListener?.onPrev()
    }

    fun pause() {
        if (running && pausedAt < 0) {
            pausedAt = SystemClock.uptimeMillis()
            handler.removeCallbacks(tick)
        }
    }

    fun resume() {
        if (pausedAt >= 0) {
            startedAt += SystemClock.uptimeMillis() - pausedAt
            pausedAt = -1
            handler.post(tick)
        }
    }

    fun destroy() {
        stopCurrent()
    }

    private fun start(index: Int) {
        segments[index].progress = 0
        startedAt = SystemClock.uptimeMillis()
        pausedAt = -1
        running = true
        handler.post(tick)
    }

    // The next segment starts before the listener hears onNext, so the listener may pause it.
    private fun next() {
        stopCurrent()
        segments[current].progress = SEGMENT_MAX
        if (current + 1 < segments.size) {
            current++
            start(current)
            storiesListener?.onNext()
        } else {
            storiesListener?.onComplete()
        }
    }

    private fun stopCurrent() {
        handler.removeCallbacks(tick)
        running = false
        pausedAt = -1
    }

    companion object {
        private const val SEGMENT_MAX = 1000
        private const val FRAME_MS = 16L
    }
}
