/*
 * Supplies the story list behind StoryDaoImpl.observeStories as LiveData recomputed on the query
 * executor. The first compute registers a StoryTableObserver for StoryMaster. Each StoryMaster
 * change the InvalidationTracker reports then invalidates this object, so compute runs the same
 * bound query again. Every run maps each cursor row into a Story in the order the query returns
 * them, and closes the cursor before returning. The caller bound the query's companyId, so every
 * recompute reads the same company.
 */
package com.bravazo.stories.home.db;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import com.bravazo.stories.story_view.model.Story;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Holds one StoryMaster query and rebuilds the story list each time compute() is called. The query
 * object is kept for the whole life of this instance.
 */
final class StoryListLiveData extends ComputableLiveData {

    final RoomSQLiteQuery query;
    final StoryDaoImpl dao;
    /**
     * Created lazily on the first compute. Because addWeakObserver holds the observer weakly, this
     * field is what keeps it from being collected while this object lives.
     */
    private InvalidationTracker.Observer tableObserver;


    StoryListLiveData(StoryDaoImpl dao, Executor executor, RoomSQLiteQuery query) {
        // The executor passed here is where ComputableLiveData runs compute(). StoryDaoImpl passes
        // the database's query executor.
        super(executor);
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object compute() {
        return computeStories();
    }


    private List<Story> computeStories() {
        // The null check registers the observer once, no matter how many times compute runs.
        if (tableObserver == null) {
            tableObserver = new StoryTableObserver(this, "StoryMaster");
            dao.db.getInvalidationTracker().addWeakObserver(tableObserver);
        }
        final Cursor cursor = dao.db.query(query);
        try {

            int companyId = cursor.getColumnIndexOrThrow("companyId");
            int storyId = cursor.getColumnIndexOrThrow("storyId");
            int expiresOn = cursor.getColumnIndexOrThrow("expireOn");
            int path = cursor.getColumnIndexOrThrow("path");
            int type = cursor.getColumnIndexOrThrow("type");
            int createdOn = cursor.getColumnIndexOrThrow("createdOn");
            int totalClapCount = cursor.getColumnIndexOrThrow("clapCount");
            int totalViewCount = cursor.getColumnIndexOrThrow("viewCount");
            int seen = cursor.getColumnIndexOrThrow("seen");
            int uploaded = cursor.getColumnIndexOrThrow("uploaded");
            int uploadStatus = cursor.getColumnIndexOrThrow("uploadStatus");
            final List<Story> stories = new ArrayList<Story>(cursor.getCount());
            while (cursor.moveToNext()) {
                Story story = new Story();
                story.setCompanyId(cursor.getString(companyId));
                story.setStoryId(cursor.getString(storyId));
                // expireOn is read as a long, and seen, uploaded and uploadStatus as ints. These
                // match the types storyInserter bound.
                story.expiryOn = cursor.getLong(expiresOn);
                story.setS3Path(cursor.getString(path));
                story.setStoryType(cursor.getString(type));
                story.setCreatedOn(cursor.getString(createdOn));
                story.setTotalClapCount(cursor.getString(totalClapCount));
                story.setTotalViewCount(cursor.getString(totalViewCount));
                story.seenFlag = cursor.getInt(seen);
                story.uploadedFlag = cursor.getInt(uploaded);
                story.uploadStatus = cursor.getInt(uploadStatus);
                stories.add(story);
            }
            return stories;
        } finally {
            cursor.close();
        }
    }

    /**
     * query.release() waits until finalize because every recompute reuses the query.
     */
    @Override
    protected void finalize() {
        query.release();
    }

}
