package com.bravazo.stories.splash.api

import androidx.lifecycle.LiveData

/**
 * setLogo is separate from setProfile: it changes only the logo of the stored profile.
 */
interface ProfileStore {
    fun getProfile(): LiveData<Profile>
    fun setProfile(profile: Profile)
    fun setLogo(logo: String)
}
