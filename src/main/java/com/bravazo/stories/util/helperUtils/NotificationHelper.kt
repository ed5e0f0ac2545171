/*
 * Keeps the one channel id used for upload notifications and registers that channel with the
 * system at low importance. On versions before Android O, which have no channels, it does nothing.
 */
package com.bravazo.stories.util.helperUtils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * The notification channel of the story uploads. createChannel is called where the app starts.
 */
object NotificationHelper {

    private const val CHANNEL_ID = "story_upload"

    @JvmStatic
    fun getChannelId(): String = CHANNEL_ID

    @JvmStatic
    fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, "Story uploads", NotificationManager.IMPORTANCE_LOW)
            // Creating a channel that already exists is harmless, so calling this at every start
            // is fine.
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
    }
}
