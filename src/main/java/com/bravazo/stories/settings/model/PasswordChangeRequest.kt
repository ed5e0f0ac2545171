/*
 * Holds the changePassword body; confirmPassword alone lacks SerializedName and is read by
 * PasswordChangeViewModel.validateField.
 */
package com.bravazo.stories.settings.model

import com.google.gson.annotations.SerializedName

class PasswordChangeRequest(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("oldPassword")
    var oldPassword: String? = null,
    @SerializedName("newPassword")
    var newPassword: String? = null,
    var confirmPassword: String? = null
)
