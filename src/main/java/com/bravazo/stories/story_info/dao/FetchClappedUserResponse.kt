package com.bravazo.stories.story_info.dao

import com.google.gson.annotations.SerializedName
import com.bravazo.stories.home.db.Status

/**
 * The clapped-users answer: the status envelope and the users who clapped. A missing "data" key
 * leaves it null.
 */
data class FetchClappedUserResponse(
    @SerializedName("status") private var status: Status? = null,
    @SerializedName("data") var data: List<StoryInfo>? = null
)
