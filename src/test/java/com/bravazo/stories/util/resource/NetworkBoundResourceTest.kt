/*
 * Drives NetworkBoundResource and NetworkOnlyResource with hand-set MutableLiveData standing in
 * for the database and the call. Because every executor runs its task inline, each emitted
 * Resource is recorded as soon as the test sets a value. The checks cover the emitted order
 * (loading with null, loading with the cached row, then success with the saved row and HTTP code),
 * an error that keeps the cached row and saves nothing, a resource that never fetches and so never
 * observes its call, and how each ApiResponse kind maps to a Resource.
 */
package com.bravazo.stories.util.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravazo.stories.util.helperUtils.AppExecutors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class NetworkBoundResourceTest {

    /**
     * Runs each task on the calling thread, so no background step needs waiting for.
     */
    private val direct = Executor { it.run() }

    /** A resource over an in-memory "database" whose rows are replaced by the saved response. */
    private inner class Rows(private val fetch: Boolean) :
        NetworkBoundResource<String, String>(AppExecutors(direct, direct, direct)) {
        val db = MutableLiveData<String>()
        val call = MutableLiveData<ApiResponse<String>>()
        val saved = ArrayList<String>()

        override fun saveCallResult(item: String) {
            saved.add(item)
            // postValue reaches db only through the main looper, which is why the success case
            // idles it before checking.
            db.postValue(item)
        }

        override fun shouldFetch() = fetch
        override fun loadFromDb(): LiveData<String> = db
        /**
         * The same LiveData is returned on every call, so the test feeds the response by setting
         * call.value.
         */
        override fun createCall(): LiveData<ApiResponse<String>> = call
    }

    /**
     * Observes forever so the resource stays active, and collects every emitted Resource in order.
     */
    private fun record(resource: Rows): MutableList<Resource<String>> {
        val seen = ArrayList<Resource<String>>()
        resource.asLiveData().observeForever { seen.add(it) }
        return seen
    }

    @Test
    fun fetchSavesAndReloadsAndErrorKeepsDatabaseValue() {
        val ok = Rows(fetch = true)
        val seen = record(ok)
        assertEquals(Resource.loading<String>(null), seen.last())
        ok.db.value = "cached"
        assertEquals(Resource.loading("cached"), seen.last())
        ok.call.value = ApiSuccessResponse("fresh", 200)
        // Lets the postValue from saveCallResult run, so the saved "fresh" row reaches db and
        // comes out as success.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(listOf("fresh"), ok.saved)
        assertEquals(Resource.success("fresh", 200), seen.last())

        val failing = Rows(fetch = true)
        val failed = record(failing)
        failing.db.value = "cached"
        failing.call.value = ApiErrorResponse("{\"status\":{\"message\":\"no\"}}", 401)
        assertEquals(Resource.error("{\"status\":{\"message\":\"no\"}}", "cached", 401), failed.last())
        assertEquals(emptyList<String>(), failing.saved)

        val offline = Rows(fetch = false)
        val local = record(offline)
        offline.db.value = "cached"
        assertEquals(Resource.success("cached"), local.last())
        // With shouldFetch false, the call is never observed.
        assertEquals(false, offline.call.hasActiveObservers())
    }

    @Test
    fun networkOnlyResourceMapsEachResponse() {
        class Call(val response: ApiResponse<String>) : NetworkOnlyResource<String>() {
            /**
             * The response is held from construction, so observing the resource sees the mapped
             * result without further setting.
             */
            override fun createCall(): LiveData<ApiResponse<String>> = MutableLiveData(response)
        }
        fun last(r: ApiResponse<String>): Resource<String>? {
            var value: Resource<String>? = null
            Call(r).asLiveData().observeForever { value = it }
            return value
        }
        assertEquals(Resource.success("body", 200), last(ApiSuccessResponse("body", 200)))
        // An empty response maps to success with null data and no code.
        assertEquals(Resource.success<String>(null), last(ApiEmptyResponse()))
        assertEquals(Resource.error<String>("boom", null, 404), last(ApiErrorResponse("boom", 404)))
    }
}
