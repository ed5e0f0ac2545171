/*
 * Shows upload and processing progress as one system notification. sendUploadState wraps a state
 * code in a Message and posts it with a one-second delay to UploadHandler. UploadHandler runs on
 * the main looper whatever thread calls in. The handler builds a quiet, low-priority notification
 * for the code and always posts it under id 101, so each state replaces the one before. Success
 * and error states schedule one of two nested Runnable objects that remove id 101 two seconds
 * later; codes outside the listed ones are ignored.
 */
package com.bravazo.stories.camera.util

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bravazo.stories.R
import com.bravazo.stories.util.application.StoriesApplication
import com.bravazo.stories.util.helperUtils.NotificationHelper

class UploadNotifier {

    /**
     * Bound to the main looper, so worker threads may report states while the notifications are
     * built on the main thread.
     */
    private var handler : Handler = UploadHandler(Looper.getMainLooper())

    /*
    0-> Start Upload
    1-> Uploading Success
    -1-> Uploading Error

    2-> Stories Compress/Processing Start
    3-> Stories Compress/Processing Completed
     */
    fun sendUploadState(uploadState: Int) {
        // Each call needs a fresh Message, because a queued Message cannot be sent again; equal
        // delays keep states in the order sent, each shown about a second after its call.
        val message = Message()
        message.arg1 = uploadState
        handler.sendMessageDelayed(message, 1000)
    }

    class UploadHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // Every branch reuses id 101 and the same channel, icons, color, silent sound and
            // empty vibration pattern, differing only in title, text and whether the notification
            // is ongoing.
            super.handleMessage(msg)
            // State 0 is ongoing, so the user cannot swipe it away while the upload runs; it has
            // no content text.
            if (msg.arg1 == 0) {
                val mContext = StoriesApplication.getAppContext()
                // setOnlyAlertOnce keeps later replacements under id 101 from alerting again.
                val builder = NotificationCompat.Builder(mContext, NotificationHelper.getChannelId())
                        .setSmallIcon(R.drawable.icon_logo_small)
                        .setLargeIcon(BitmapFactory.decodeResource(StoriesApplication.getAppContext().resources,
                                R.mipmap.ic_logo))
                        .setContentTitle("Uploading Stories")
                        .setAutoCancel(true)
                        .setOnlyAlertOnce(true)
                        .setColor(ContextCompat.getColor(StoriesApplication.getAppContext(), R.color.black)) //dot color
                        .setOngoing(true)
                        .setVibrate(longArrayOf(0L))
                        .setSound(null as Uri?)
                        .setPriority(NotificationCompat.PRIORITY_LOW)
                // Posting under 101 replaces whatever notification is already shown there, such as
                // a processing one.
                val manager = NotificationManagerCompat.from(StoriesApplication.getAppContext())
                manager.notify(101, builder.build())
            } else if (msg.arg1 == 1) {
                // State 1 is no longer ongoing, so it can be dismissed, and it is also removed
                // automatically below.
                val mContext = StoriesApplication.getAppContext()
                val builder = NotificationCompat.Builder(mContext, NotificationHelper.getChannelId())
                        .setSmallIcon(R.drawable.icon_logo_small)
                        .setLargeIcon(BitmapFactory.decodeResource(StoriesApplication.getAppContext().resources,
                                R.mipmap.ic_logo))
                        .setContentTitle("Uploading Stories")
                        .setAutoCancel(true)
                        .setColor(ContextCompat.getColor(StoriesApplication.getAppContext(), R.color.black))
                        .setOnlyAlertOnce(true)
                        .setContentText("Completed Successfully")
                        .setOngoing(false)
                        .setVibrate(longArrayOf(0L))
                        .setSound(null as Uri?)
                        .setPriority(NotificationCompat.PRIORITY_LOW)
                val manager = NotificationManagerCompat.from(StoriesApplication.getAppContext())
                manager.notify(101, builder.build())
                // Handler() binds to the current thread's looper, here the main one; counting the
                // one-second send delay, the success notice disappears about three seconds after
                // sendUploadState(1).
                Handler().postDelayed(DismissSuccessTask, 2000)
            } else if (msg.arg1 == -1) {
                // State -1 mirrors success with an error text and its own dismiss task.
                val mContext = StoriesApplication.getAppContext()
                val builder = NotificationCompat.Builder(mContext, NotificationHelper.getChannelId())
                        .setSmallIcon(R.drawable.icon_logo_small)
                        .setLargeIcon(BitmapFactory.decodeResource(StoriesApplication.getAppContext().resources,
                                R.mipmap.ic_logo))
                        .setContentTitle("Uploading Stories")
                        .setAutoCancel(true)
                        .setColor(ContextCompat.getColor(StoriesApplication.getAppContext(), R.color.black))
                        .setOnlyAlertOnce(true)
                        .setContentText("Oops! Some unexpected error occurred while uploading")
                        .setOngoing(false)
                        .setVibrate(longArrayOf(0L))
                        .setSound(null as Uri?)
                        .setPriority(NotificationCompat.PRIORITY_LOW)
                val manager = NotificationManagerCompat.from(StoriesApplication.getAppContext())
                manager.notify(101, builder.build())
                // Cancels id 101 two seconds later, as the success branch does.
                Handler().postDelayed(DismissErrorTask, 2000)
            } else if (msg.arg1 == 2) {
                // State 2 is an ongoing processing notice that stays until a later state replaces
                // it.
                val mContext = StoriesApplication.getAppContext()
                val builder = NotificationCompat.Builder(mContext, NotificationHelper.getChannelId())
                        .setSmallIcon(R.drawable.icon_logo_small)
                        .setLargeIcon(BitmapFactory.decodeResource(StoriesApplication.getAppContext().resources,
                                R.mipmap.ic_logo))
                        .setContentTitle("Processing Stories")
                        .setAutoCancel(true)
                        .setColor(ContextCompat.getColor(StoriesApplication.getAppContext(), R.color.black))
                        .setOnlyAlertOnce(true)
                        .setOngoing(true)
                        .setVibrate(longArrayOf(0L))
                        .setSound(null as Uri?)
                        .setPriority(NotificationCompat.PRIORITY_LOW)
                val manager = NotificationManagerCompat.from(StoriesApplication.getAppContext())
                manager.notify(101, builder.build())
            } else if (msg.arg1 == 3) {
                // State 3 is not dismissed automatically; it stays until the user clears it or a
                // later state replaces it.
                val mContext = StoriesApplication.getAppContext()
                val builder = NotificationCompat.Builder(mContext, NotificationHelper.getChannelId())
                        .setSmallIcon(R.drawable.icon_logo_small)
                        .setLargeIcon(BitmapFactory.decodeResource(StoriesApplication.getAppContext().resources,
                                R.mipmap.ic_logo))
                        .setContentTitle("Processing Stories")
                        .setAutoCancel(true)
                        .setColor(ContextCompat.getColor(StoriesApplication.getAppContext(), R.color.black))
                        .setOnlyAlertOnce(true)
                        .setContentText("Completed Successfully")
                        .setOngoing(false)
                        .setVibrate(longArrayOf(0L))
                        .setSound(null as Uri?)
                        .setPriority(NotificationCompat.PRIORITY_LOW)
                val manager = NotificationManagerCompat.from(StoriesApplication.getAppContext())
                manager.notify(101, builder.build())
            }
        }

        /**
         * Singleton objects, so repeated posts reuse the same Runnable; each cancels whatever
         * currently holds id 101, whichever state posted it.
         */
        object DismissSuccessTask : Runnable {
            override fun run() {
                val mContext = StoriesApplication.getAppContext()
                val manager = NotificationManagerCompat.from(mContext)
                manager.cancel(101)
            }
        }

        /**
         * Same effect as DismissSuccessTask: removes the notification under id 101.
         */
        object DismissErrorTask : Runnable {
            override fun run() {
                val mContext = StoriesApplication.getAppContext()
                val manager = NotificationManagerCompat.from(mContext)
                manager.cancel(101)
            }
        }
    }
}
