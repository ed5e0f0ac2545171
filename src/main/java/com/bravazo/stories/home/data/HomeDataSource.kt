package com.bravazo.stories.home.data

/**
 * Made (and dropped) by the camera's upload view model; it holds nothing and does nothing.
 */
class HomeDataSource
