package com.bravazo.stories.util.common

import androidx.lifecycle.LiveData

/**
 * A LiveData that holds null: each observer gets null once.
 */
class AbsentLiveData<T : Any?> private constructor() : LiveData<T>() {
    init {
        postValue(null)
    }

    companion object {
        fun <T> create(): LiveData<T> {
            return AbsentLiveData()
        }
    }
}
