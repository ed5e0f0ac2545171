package com.bravazo.stories.util.resource

/**
 * State of a load: in progress, finished with data, or failed.
 */
enum class LoadState {
    LOADING,
    SUCCESS,
    ERROR
}
