package com.bravazo.stories.util.helperUtils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Executors of the app: one thread for disk work, a pool of three for network work, and the main
 * thread. Each instance creates its own pools.
 */
open class AppExecutors(
    val diskExecutor: Executor,
    val networkExecutor: Executor,
    val mainThreadExecutor: Executor
) {

    constructor() : this(
        Executors.newSingleThreadExecutor(),
        Executors.newFixedThreadPool(3),
        MainThreadExecutor()
    )

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }
}
