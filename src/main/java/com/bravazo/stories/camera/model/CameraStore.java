package com.bravazo.stories.camera.model;

import com.bravazo.stories.splash.api.Profile;
import com.bravazo.stories.story_view.model.Story;

import java.util.List;

/**
 * Store behind the camera upload: the pending files of each batch (CreateStoryMaster, keyed by
 * masterId) and the StoryMaster rows shown for them until the upload finishes.
 */
public interface CameraStore {
    void saveStories(List<Story> story);

    void updateAll(List<CameraResult> list);

    int insertAll(List<CameraResult> masters);

    void putValue(String masterId, String filePath);

    void markUploaded(String masterId);

    List<CameraResult> getResults(String batchId);

    int getCount();

    Profile getSplashConfig();

    void deleteByKey(String key);

    void updateValue(String key, String newKey);

    void updateStatus(String key, String newKey);

    void markDeleted(String key);

    void markFailed(String key);

    void markPending(String filePath);

    void markUploading(String filePath);
}
