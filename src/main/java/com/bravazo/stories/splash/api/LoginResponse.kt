/*
 * Gson envelope pairing a Status with LoginData holding the token; both nullable.
 */
package com.bravazo.stories.splash.api

import com.google.gson.annotations.SerializedName
import com.bravazo.stories.home.db.Status

data class LoginResponse(
        @field:SerializedName("status")
        var status: Status?,

        @field:SerializedName("data")
        var data: LoginData?)
