package com.bravazo.stories.home.db

import com.google.gson.annotations.SerializedName

/**
 * Outside code cannot call the private constructor. The "Article URL" key, including its space,
 * must match the JSON exactly.
 */
data class Post private constructor(
    @SerializedName("title") var title: String = "",
    @SerializedName("Article URL") var url: String = "",
    @SerializedName("image") var thumbnail: String = ""
)
