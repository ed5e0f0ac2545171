package com.bravazo.stories.util.resource

/**
 * A value with its load state. During LOADING and ERROR, data may hold cached database rows.
 * message is the raw error body (JSON for HTTP errors) and code the HTTP status.
 */
data class Resource<out T>(val status: LoadState, val data: T?, val message: String?, val code: Int = 0) {

    /**
     * The same value as status; the binding classes read it as a field.
     */
    @JvmField
    val state: LoadState = status

    companion object {
        fun <T> success(data: T?, code: Int = 200): Resource<T> {
            return Resource(LoadState.SUCCESS, data, null, code)
        }

        fun <T> error(msg: String?, data: T?, code: Int = 0): Resource<T> {
            return Resource(LoadState.ERROR, data, msg, code)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(LoadState.LOADING, data, null)
        }
    }
}
