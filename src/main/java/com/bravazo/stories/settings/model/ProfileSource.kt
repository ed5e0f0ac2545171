/*
 * Gives access to the stored Profile as a snapshot or as LiveData, and lets the logo be set.
 */
package com.bravazo.stories.settings.model

import androidx.lifecycle.LiveData
import com.bravazo.stories.splash.api.Profile

interface ProfileSource {
    fun setLogo(logo: String)
    fun getProfile(): Profile
    fun getProfileLiveData(): LiveData<Profile>
}
