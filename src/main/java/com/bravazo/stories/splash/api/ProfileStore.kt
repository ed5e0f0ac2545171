package com.bravazo.stories.splash.api

import androidx.lifecycle.LiveData

/**
 * setToken is separate from setProfile, so a token can be stored before any profile exists.
 */
interface ProfileStore {
    fun getProfile(): LiveData<Profile>
    fun setProfile(profile: Profile)
    fun setToken(token: String)
}
