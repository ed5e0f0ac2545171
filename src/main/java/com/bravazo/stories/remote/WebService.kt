/*
 * Declares the Retrofit endpoints the app calls for login, password reset, profile and company
 * data, stories, claps and logo upload. Each method maps its arguments to form fields, query or
 * path values, a JSON body or multipart parts. Methods returning LiveData of ApiResponse need a
 * LiveData call adapter registered on the Retrofit instance, and each result is observed by a
 * repository or ViewModel. Methods returning Call are run by the caller with execute or enqueue,
 * which suits the page and size parameters of the paged lists.
 */
package com.bravazo.stories.remote

import androidx.lifecycle.LiveData
import com.bravazo.stories.camera.model.UploadStoryApiResponse
import com.bravazo.stories.data.CommonApiResponse
import com.bravazo.stories.home.db.FetchPostResponse
import com.bravazo.stories.home.db.FetchStoriesResponse
import com.bravazo.stories.settings.model.PasswordChangeRequest
import com.bravazo.stories.splash.api.FetchCompanyInfoRes
import com.bravazo.stories.splash.api.FetchProfileResponse
import com.bravazo.stories.splash.api.LoginResponse
import com.bravazo.stories.story_info.dao.FetchClappedUserResponse
import com.bravazo.stories.util.resource.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface WebService {

    /**
     * Form encoding sends the fields as an application/x-www-form-urlencoded body, and Retrofit
     * rejects a form-encoded method that has no Field parameter.
     */
    @FormUrlEncoded
    @POST("login")
    fun validateCredentials(
        @Field("email") email: String,
        @Field("password") password: String
    ): LiveData<ApiResponse<LoginResponse>>

    @FormUrlEncoded
    @POST("forgotPassword")
    fun forgotPassword(
        @Field("email") email: String
    ): LiveData<ApiResponse<CommonApiResponse>>

    /**
     * With the default argument the auth parameter is still sent, with an empty value.
     */
    @GET("authenticate")
    fun fetchProfileData(
        @Query("auth") auth: String = ""
    ): LiveData<ApiResponse<FetchProfileResponse>>

    /**
     * The request object is serialized by the Retrofit converter rather than sent as form fields.
     */
    @POST("user/changePassword")
    fun changePassword(
        @Body request: PasswordChangeRequest
    ): LiveData<ApiResponse<CommonApiResponse>>

    @GET("story/getByCompanyID")
    fun fetchStoriesByCompany(
        @Query("origin") origin: String,
        @Query("id") id: String
    ): LiveData<ApiResponse<FetchStoriesResponse>>

    @GET("story")
    fun fetchStoriesPList(
        @Query("origin") origin: String,
        @Query("page") page: String ,
        @Query("size") size :String
    ): Call<FetchStoriesResponse>

    /**
     * An unnamed Part must be a MultipartBody.Part that carries its own form-data name;
     * ProfileViewModel builds it as companyLogo.
     */
    @POST("company/logo/{companyId}")
    @Multipart
    fun postImage(
        @Path("companyId") companyId: String,
        @Part image: MultipartBody.Part
    ): LiveData<ApiResponse<CommonApiResponse>>

    @GET("company/{companyId}")
    fun getCompanyInfo(
        @Path("companyId") companyId: String
    ): LiveData<ApiResponse<FetchCompanyInfoRes>>

    @GET("allThingsTalent")
    fun fetchPostList(
    ): LiveData<ApiResponse<FetchPostResponse>>

    @GET("clap/listClappedUsers")
    fun fetchListOfClappedUsers(
        @Query("origin") origin : String ,
        @Query("id") id : String
    )
    : LiveData<ApiResponse<FetchClappedUserResponse>>

    /**
     * The story id goes into the path and the paging values go into the query string.
     */
    @GET("clap/{storyId}")
    fun fetchClappedUsersList(
        @Path("storyId") storyId : String,
        @Query("origin") origin : String,
        @Query("page") page : String,
        @Query("size") size :String
    )
    : Call<FetchClappedUserResponse>

    /**
     * The covers part carries its own name, while each named RequestBody part is sent under the
     * name given in its annotation.
     */
    @Multipart
    @POST("story")
    fun uploadNewStory(
        @Part covers : MultipartBody.Part,
        @Part("companyId") companyId: RequestBody,
        @Part("storyType") storyType : RequestBody,
        @Part("createdBy") createdBy : RequestBody,
        @Part("publishOn") publishOn : RequestBody,
        @Part("fileExtention") fileExtention : RequestBody
    )
    : Call<UploadStoryApiResponse>

    /**
     * This is the same request as uploadNewStory, but the response is wrapped as LiveData of
     * ApiResponse instead of a Call.
     */
    @Multipart
    @POST("story")
    fun uploadStory(
       @Part covers : MultipartBody.Part,
        @Part("companyId") companyId: RequestBody,
        @Part("storyType") storyType : RequestBody,
        @Part("createdBy") createdBy : RequestBody,
        @Part("publishOn") publishOn : RequestBody,
        @Part("fileExtention") fileExtention : RequestBody
    )
            : LiveData<ApiResponse<CommonApiResponse>>

    /**
     * A story is deleted with a POST to its own path, not with an HTTP DELETE.
     */
    @POST("story/{storyId}/delete")
    fun deleteStory(@Path("storyId") storyId : String) : LiveData<ApiResponse<CommonApiResponse>>
}
