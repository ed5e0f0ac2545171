/*
 * Gson-parsed count plus list of companies; companies is null when absent.
 */
package com.bravazo.stories.splash.api

import com.google.gson.annotations.SerializedName

data class CompanyInfoData(

    @field:SerializedName("count")
	var count: Int,

    @field:SerializedName("companies")
	var companies: List<Company>?
)
