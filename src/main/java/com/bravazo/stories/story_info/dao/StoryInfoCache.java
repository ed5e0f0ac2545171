package com.bravazo.stories.story_info.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Store over StoryClappedUsers, the cache of story info's clapped-users list.
 */
public interface StoryInfoCache {
    /** The cached clappers of a story; emits again whenever the table changes. */
    LiveData<List<StoryInfo>> observeClappedUsers(String storyId);

    /** Replaces the cached clappers of a story with the given ones, in one transaction. */
    void replaceClappedUsers(String storyId, List<StoryInfo> users);

    /** Removes a deleted story from StoryMaster. */
    void deleteStory(String storyId);
}
