/*
 * Gson target for a posts response: a status plus a list of posts.
 */
package com.bravazo.stories.home.db

import com.google.gson.annotations.SerializedName

data class FetchPostResponse(
    @SerializedName("status") private var status: Status? = null,
    @SerializedName("data") var data: List<Post>? = null
)
