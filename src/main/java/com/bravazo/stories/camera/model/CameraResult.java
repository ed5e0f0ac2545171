package com.bravazo.stories.camera.model;

/**
 * One captured or picked file waiting to be compressed and uploaded: a row of CreateStoryMaster.
 * mediaType is 1 for an image, anything else is a video. masterId groups the files of one upload
 * batch and sequence orders them inside it.
 */
public final class CameraResult {
    public int mediaType;
    public boolean processed;
    public String filePath = "";
    public long createdOn;
    public int uploaded;
    public int masterId;
    public int sequence;
    public int uploadStatus;

    public CameraResult() {
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
