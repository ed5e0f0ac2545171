package com.bravazo.stories.home.db;

import androidx.m.d_2.b_2;

import java.util.Set;

final class StoryTableObserver extends b_2 {
    final StoryListLiveData liveData;

    StoryTableObserver(StoryListLiveData liveData, String table, String... tables) {
        super(table, tables);
        this.liveData = liveData;
    }

    /**
     * Any reported change calls liveData.a(), whatever tables the set holds.
     */
    @Override
    public void a(Set<String> tables) {
        liveData.a();
    }
}
