/*
 * Login token from the JSON; constructor default is empty.
 */
package com.bravazo.stories.splash.api

import com.google.gson.annotations.SerializedName

data class LoginData(
    @field:SerializedName("token")
    var token : String = ""
)
