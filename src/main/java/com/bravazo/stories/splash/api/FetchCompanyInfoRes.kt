/*
 * Gson envelope pairing a Status with list of CompanyInfoData; either is null if missing.
 */
package com.bravazo.stories.splash.api

import com.google.gson.annotations.SerializedName
import com.bravazo.stories.home.db.Status

data class FetchCompanyInfoRes(

    @field:SerializedName("status")
    var status: Status?,

    @field:SerializedName("data")
    var data: List<CompanyInfoData>?
    )
