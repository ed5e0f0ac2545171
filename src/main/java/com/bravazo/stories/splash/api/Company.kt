/*
 * Gson maps one company's id, name and logo; a missing key leaves its field null.
 */
package com.bravazo.stories.splash.api

import com.google.gson.annotations.SerializedName

data class Company(

    @field:SerializedName("id")
    var id: String?,

    @field:SerializedName("companyName")
    var companyName: String?,

    @field:SerializedName("companyLogo")
    var companyLogo: String?)
