package com.bravazo.stories.util

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.bravazo.stories.util.resource.LoadState

/**
 * What a paged listing gives the UI: the pages, the state of the loads, and the actions to refresh
 * and to retry a failed load.
 */
data class Listing<T>(
    val pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<LoadState>,
    val refreshState: LiveData<LoadState>,
    val refresh: () -> Unit,
    val retry: () -> Unit
)
