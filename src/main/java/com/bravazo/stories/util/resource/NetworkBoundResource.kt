package com.bravazo.stories.util.resource

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.bravazo.stories.util.helperUtils.AppExecutors

/**
 * Loads from the database, asks shouldFetch() whether to query the network, saves the answer on
 * the disk executor and loads the database again. While fetching, the database value is emitted as
 * LOADING; an error keeps the database value.
 *
 * The work starts when result is first read, after the subclass has set its own properties.
 */
abstract class NetworkBoundResource<ResultType, RequestType>
@MainThread constructor(private val appExecutors: AppExecutors) {

    val result: LiveData<Resource<ResultType>> by lazy {
        MediatorLiveData<Resource<ResultType>>().also { start(it) }
    }

    private fun start(result: MediatorLiveData<Resource<ResultType>>) {
        result.value = Resource.loading(null)
        val dbSource = loadFromDb()
        result.addSource(dbSource) { data ->
            result.removeSource(dbSource)
            if (shouldFetch()) {
                fetchFromNetwork(result, dbSource)
            } else {
                result.addSource(dbSource) { newData ->
                    setValue(result, Resource.success(newData))
                }
            }
        }
    }

    private fun setValue(result: MediatorLiveData<Resource<ResultType>>, newValue: Resource<ResultType>) {
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    private fun fetchFromNetwork(result: MediatorLiveData<Resource<ResultType>>, dbSource: LiveData<ResultType>) {
        val apiResponse = createCall()
        // re-attach dbSource as a new source, it will dispatch its latest value quickly
        result.addSource(dbSource) { newData ->
            setValue(result, Resource.loading(newData))
        }
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            result.removeSource(dbSource)
            when (response) {
                is ApiSuccessResponse -> {
                    appExecutors.diskExecutor.execute {
                        saveCallResult(processResponse(response))
                        appExecutors.mainThreadExecutor.execute {
                            // a new live data is requested, otherwise the last cached value
                            // would be delivered before the saved one
                            result.addSource(loadFromDb()) { newData ->
                                setValue(result, Resource.success(newData, response.code))
                            }
                        }
                    }
                }
                is ApiEmptyResponse -> {
                    appExecutors.mainThreadExecutor.execute {
                        result.addSource(loadFromDb()) { newData ->
                            setValue(result, Resource.success(newData))
                        }
                    }
                }
                is ApiErrorResponse -> {
                    onFetchFailed()
                    result.addSource(dbSource) { newData ->
                        setValue(result, Resource.error(response.errorMessage, newData, response.code))
                    }
                }
                null -> Unit
            }
        }
    }

    protected open fun onFetchFailed() {}

    fun asLiveData(): LiveData<Resource<ResultType>> = result

    @WorkerThread
    protected open fun processResponse(response: ApiSuccessResponse<RequestType>) = response.body

    @WorkerThread
    protected abstract fun saveCallResult(item: RequestType)

    @MainThread
    protected abstract fun shouldFetch(): Boolean

    @MainThread
    protected abstract fun loadFromDb(): LiveData<ResultType>

    @MainThread
    protected abstract fun createCall(): LiveData<ApiResponse<RequestType>>
}
