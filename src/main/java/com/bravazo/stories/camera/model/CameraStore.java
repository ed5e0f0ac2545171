package com.bravazo.stories.camera.model;

import com.bravazo.stories.splash.api.Profile;
import com.bravazo.stories.story_view.model.Story;

import java.util.List;

/**
 * Store behind the camera upload: the pending files of each batch (CreateStoryMaster, keyed by
 * masterId) and the StoryMaster rows shown for them until the upload finishes.
 */
public interface CameraStore {
    void saveStories(List<Story> stories);

    void insertResults(List<CameraResult> list);

    int insertAll(List<CameraResult> masters);

    void markFileFailed(String masterId, String filePath);

    void markBatchFailed(String masterId);

    List<CameraResult> getResults(String batchId);

    int getNextMasterId();

    Profile getSplashConfig();

    void markProcessed(String filePath);

    void markResultFailed(String masterId, String filePath);

    void markStoryFailed(String storyIdPrefix, String path);

    void markResultsFailed(String masterId);

    void markStoriesFailed(String storyIdPrefix);

    void deleteResult(String filePath);

    void markStoryUploaded(String filePath);
}
