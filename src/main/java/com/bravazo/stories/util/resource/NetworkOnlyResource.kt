/*
 * Turns a single API call into a LiveData of Resource. It starts at LOADING with no data, then
 * maps the first ApiResponse to SUCCESS or ERROR and stops listening. Subclasses only supply
 * createCall; nothing is cached or stored.
 */
package com.bravazo.stories.util.resource

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A network-only request: no database, the response itself is the result. The call is created
 * when asLiveData() is first read.
 */
abstract class NetworkOnlyResource<RequestType> @MainThread constructor() {

    /**
     * Lazy, so createCall runs on the first asLiveData() call, after the subclass has set its own
     * fields.
     */
    private val result: MediatorLiveData<Resource<RequestType>> by lazy {
        MediatorLiveData<Resource<RequestType>>().also { start(it) }
    }

    private fun start(result: MediatorLiveData<Resource<RequestType>>) {
        result.value = Resource.loading(null)
        val apiResponse = createCall()
        // The source is removed on its first value, so any later emissions from the call are
        // ignored.
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            result.value = when (response) {
                is ApiSuccessResponse -> Resource.success(response.body, response.code)
                is ApiEmptyResponse -> Resource.success(null)
                is ApiErrorResponse -> Resource.error(response.errorMessage, null, response.code)
                // A null response becomes an error with no message, no data and code 0.
                null -> Resource.error(null, null)
            }
        }
    }

    fun asLiveData(): LiveData<Resource<RequestType>> = result

    @MainThread
    protected abstract fun createCall(): LiveData<ApiResponse<RequestType>>
}
