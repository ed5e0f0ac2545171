package com.bravazo.stories.home.db;

import androidx.m.d_2.b_2;

import java.util.Set;

final class PostTableObserver extends b_2 {
    final PostListLiveData liveData;

    PostTableObserver(PostListLiveData liveData, String table, String... tables) {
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
