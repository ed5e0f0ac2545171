/*
 * Gson fills the profile from the annotated JSON keys; companyMail and companyName read the keys
 * email and name, and every field except logo defaults to an empty string.
 */
package com.bravazo.stories.splash.api

import com.google.gson.annotations.SerializedName

data class Profile(
        @field:SerializedName("companyId")
        var companyId: String = "",

        var logo: String = "https://i.kinja-img.com/gawker-media/image/upload/s--vSY-o42Q--/c_scale,f_auto,fl_progressive,q_80,w_800/ecq5rsk3n1nolujedskk.jpg",

        @field:SerializedName("email")
        var companyMail: String = "",

        @field:SerializedName("name")
        var companyName: String = "",

        @field:SerializedName("status")
        var status: String = "",

        @field:SerializedName("role")
        var role: String = "",

        @field:SerializedName("iat")
        var iat: String = "",

        @field:SerializedName("id")
        var id: String = ""

)
