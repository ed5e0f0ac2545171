/*
 * Reports connectivity through the system ConnectivityManager; a null context, service or active
 * network counts as offline.
 */
package com.bravazo.stories.util.helperUtils

import android.content.Context
import android.net.ConnectivityManager

object Utility {

    /**
     * True when the device has a connected network.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
