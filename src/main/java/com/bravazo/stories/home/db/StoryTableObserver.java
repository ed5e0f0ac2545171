/*
 * Links Room's InvalidationTracker to a StoryListLiveData: it watches the tables given at
 * construction and marks the live data invalid so its query runs again.
 */
package com.bravazo.stories.home.db;

import androidx.room.InvalidationTracker;

import java.util.Set;

final class StoryTableObserver extends InvalidationTracker.Observer {
    final StoryListLiveData liveData;

    StoryTableObserver(StoryListLiveData liveData, String table, String... tables) {
        super(table, tables);
        this.liveData = liveData;
    }

    /**
     * Any reported change calls liveData.invalidate(), whatever tables the set holds.
     */
    @Override
    public void onInvalidated(Set<String> tables) {
        liveData.invalidate();
    }
}
