package com.bravazo.stories.util.singleton

import com.bravazo.stories.remote.WebService

/**
 * Holds one shared instance; webService stays null until the provider publishes it.
 */
class WebServiceHolder {
    companion object {
        private var instance: WebServiceHolder? = null

        fun getInstance(): WebServiceHolder {
            if (instance == null) {
                instance = WebServiceHolder()
            }
            return instance!!
        }
    }

    var webService: WebService? = null
}
