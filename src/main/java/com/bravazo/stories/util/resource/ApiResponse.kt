package com.bravazo.stories.util.resource

import retrofit2.Response

/**
 * Result of a Retrofit call as delivered by the LiveData call adapter.
 */
sealed class ApiResponse<T> {
    companion object {
        /**
         * A failed connection: code 0, so callers take their generic error branch.
         */
        fun <T> create(error: Throwable): ApiErrorResponse<T> {
            return ApiErrorResponse(error.message ?: "unknown error", 0)
        }

        /**
         * An HTTP error keeps the raw error body as its message, because callers parse it as JSON.
         */
        fun <T> create(response: Response<T>): ApiResponse<T> {
            return if (response.isSuccessful) {
                val body = response.body()
                if (body == null || response.code() == 204) {
                    ApiEmptyResponse()
                } else {
                    ApiSuccessResponse(body, response.code())
                }
            } else {
                val msg = response.errorBody()?.string()
                val errorMsg = if (msg.isNullOrEmpty()) {
                    response.message()
                } else {
                    msg
                }
                ApiErrorResponse(errorMsg ?: "unknown error", response.code())
            }
        }
    }
}

/**
 * A successful response without a body (HTTP 204 or an empty body).
 */
class ApiEmptyResponse<T> : ApiResponse<T>()

data class ApiSuccessResponse<T>(val body: T, val code: Int) : ApiResponse<T>()

data class ApiErrorResponse<T>(val errorMessage: String, val code: Int) : ApiResponse<T>()
