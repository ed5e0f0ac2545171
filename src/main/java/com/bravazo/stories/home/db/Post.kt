package com.bravazo.stories.home.db

import com.google.gson.annotations.SerializedName

/**
 * The "Article URL" key, including its space,
 * must match the JSON exactly.
 */
data class Post(
    @SerializedName("title") var title: String = "",
    @SerializedName("Article URL") var url: String = "",
    @SerializedName("image") var thumbnail: String = ""
)
