package com.bravazo.stories.camera.model

import com.bravazo.stories.data.CommonApiResponse

/**
 * The story upload answers with the common response shape: only status.code is read.
 */
typealias UploadStoryApiResponse = CommonApiResponse
