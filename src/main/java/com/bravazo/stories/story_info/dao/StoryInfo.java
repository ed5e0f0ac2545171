package com.bravazo.stories.story_info.dao;

/**
 * One user who clapped a story: a row of StoryClappedUsers and an element of the clapped-users
 * JSON. Columns: StoryId is storyId, image is thumbnail, company is companyName, count is
 * clapCount.
 */
public final class StoryInfo {
    public String StoryId = "";
    public String id = "";
    public String name = "";
    public String image = "";
    public String designation = "";
    public String company = "";
    public int count;
}
