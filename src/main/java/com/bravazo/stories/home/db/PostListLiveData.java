package com.bravazo.stories.home.db;

import android.database.Cursor;

import androidx.lifecycle.c_2;
import androidx.m.d_2.b_2;
import androidx.m.i;

import c.d.b.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Same pattern as StoryListLiveData, but over PostMaster rows.
 */
final class PostListLiveData extends c_2 {

    final i query;
    final StoryDaoImpl dao;
    private b_2 tableObserver;


    PostListLiveData(StoryDaoImpl dao, Executor executor, i query) {
        super(executor);
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object b() {
        return computePosts();
    }


    /**
     * The PostMaster observer is registered on the first run only.
     */
    private List<Post> computePosts() {
        if (tableObserver == null) {
            tableObserver = new PostTableObserver(this, "PostMaster");
            dao.db.d.a(tableObserver);
        }
        final Cursor cursor = dao.db.a(query);
        try {

            int title = cursor.getColumnIndexOrThrow("title");
            int url = cursor.getColumnIndexOrThrow("url");
            int thumbnail = cursor.getColumnIndexOrThrow("thumbnail");
            final List<Post> infoArray = new ArrayList<Post>(cursor.getCount());
            while (cursor.moveToNext()) {
                Post post = new Post((byte) 0);
                // title, url and thumbnail each pass through e_2.b before they are assigned to the
                // Post.
                String str = cursor.getString(title);
                e_2.b(str, "<set-?>");
                post.title = str;
                String str1 = cursor.getString(url);
                e_2.b(str1, "<set-?>");
                post.url = str1;
                String str2 = cursor.getString(thumbnail);
                e_2.b(str2, "<set-?>");
                post.thumbnail = str2;
                infoArray.add(post);
            }
            return infoArray;
        } finally {
            cursor.close();
        }
    }

    /**
     * The query is released only here, since every recompute reuses it.
     */
    @Override
    protected void finalize() {
        query.a();
    }

}
