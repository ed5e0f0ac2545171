/*
 * Gson target for a stories response: a status plus a list of company stories.
 */
package com.bravazo.stories.home.db

import com.google.gson.annotations.SerializedName
import com.bravazo.stories.story_view.model.CompanyStory

data class FetchStoriesResponse(
    @SerializedName("status") private var status: Status? = null,
    @SerializedName("data") var data: List<CompanyStory>? = null
)
