package com.bravazo.stories.util.helperUtils

import android.content.Context

object NetworkUtils {

    /**
     * True when the device has a connected network.
     */
    @JvmStatic
    fun isInternetAvailable(context: Context): Boolean {
        return Utility.isNetworkAvailable(context)
    }
}
