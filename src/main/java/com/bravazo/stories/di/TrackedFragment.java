package com.bravazo.stories.di;

/**
 * Marks a fragment that the application injects when it attaches.
 */
public interface TrackedFragment {}
