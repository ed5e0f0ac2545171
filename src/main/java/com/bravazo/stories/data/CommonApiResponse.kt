/*
 * Gson model for a response holding only a nullable status, read from the JSON key status.
 */
package com.bravazo.stories.data

import com.google.gson.annotations.SerializedName
import com.bravazo.stories.home.db.Status

data class CommonApiResponse (@field:SerializedName(value = "status") var status: Status?)
