/*
 * Status block of a response, holding message and code strings read from JSON.
 */
package com.bravazo.stories.home.db

import com.google.gson.annotations.SerializedName

data class Status private constructor(
    @SerializedName("message") val message: String = "",
    @SerializedName("code") val code: String = ""
)
