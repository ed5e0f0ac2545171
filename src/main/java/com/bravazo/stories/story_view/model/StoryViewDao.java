package com.bravazo.stories.story_view.model;

/**
 * Local record of what the viewer has shown. There is no server endpoint for views; the feed
 * reads StoryMaster.seen back when it builds the rings.
 */
public interface StoryViewDao {
    void markStoryViewed(String companyId, String storyId);
}
