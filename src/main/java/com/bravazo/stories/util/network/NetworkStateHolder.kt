package com.bravazo.stories.util.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravazo.stories.util.common.AbsentLiveData
import com.bravazo.stories.util.resource.Resource

object NetworkStateHolder {

    /**
     * A source in the loading state, for a request that is not made yet.
     */
    fun <T> loading(): LiveData<Resource<T>> {
        return MutableLiveData(Resource.loading(null))
    }

    object Loading {
        /**
         * A source holding null.
         */
        fun <T> create(): LiveData<T> {
            return AbsentLiveData.create()
        }
    }
}
