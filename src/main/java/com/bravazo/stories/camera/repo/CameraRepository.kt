/*
 * Groups the web service, app executors and camera DAO; it adds no behaviour, and only dao is
 * exposed publicly.
 */
package com.bravazo.stories.camera.repo

import com.bravazo.stories.camera.model.CameraStore
import com.bravazo.stories.remote.WebService
import com.bravazo.stories.util.helperUtils.AppExecutors

class CameraRepository(
    private val webservice: WebService,
    private val appExecutors: AppExecutors,
    val dao: CameraStore
)
