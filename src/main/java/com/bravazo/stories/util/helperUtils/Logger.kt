package com.bravazo.stories.util.helperUtils

import android.util.Log

/**
 * Debug log. The tag is the calling thread's name or the given tag; the message may be anything,
 * null included.
 */
object Logger {

    @JvmStatic
    fun log(thread: Thread, message: Any?) {
        Log.d(thread.name, message.toString())
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun d(thread: Thread, message: String) {
        Log.d(thread.name, message)
    }
}
