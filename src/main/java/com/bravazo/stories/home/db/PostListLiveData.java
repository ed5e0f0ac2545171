/*
 * Supplies the post list as LiveData that ComputableLiveData recomputes on the executor given to
 * the constructor. The first compute registers a PostTableObserver for PostMaster with the
 * database's InvalidationTracker. After that, each reported PostMaster change calls invalidate(),
 * which leads to another compute(). Each run executes the held query, copies title, url and
 * thumbnail of every row into a Post, and closes the cursor. The query stays acquired for the
 * object's whole life and is released only in finalize.
 */
package com.bravazo.stories.home.db;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

final class PostListLiveData extends ComputableLiveData {

    final RoomSQLiteQuery query;
    final StoryDaoImpl dao;
    /**
     * Created on the first compute and kept in this field. addWeakObserver holds the observer only
     * weakly, so this strong reference keeps it registered while this object lives.
     */
    private InvalidationTracker.Observer tableObserver;


    PostListLiveData(StoryDaoImpl dao, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object compute() {
        return computePosts();
    }


    private List<Post> computePosts() {
        if (tableObserver == null) {
            tableObserver = new PostTableObserver(this, "PostMaster");
            dao.db.getInvalidationTracker().addWeakObserver(tableObserver);
        }
        final Cursor cursor = dao.db.query(query);
        try {

            int title = cursor.getColumnIndexOrThrow("title");
            int url = cursor.getColumnIndexOrThrow("url");
            int thumbnail = cursor.getColumnIndexOrThrow("thumbnail");
            final List<Post> posts = new ArrayList<Post>(cursor.getCount());
            while (cursor.moveToNext()) {
                Post post = new Post();
                // title, url and thumbnail each pass through the null check before they are assigned to the
                // Post.
                String titleValue = cursor.getString(title);
                // A NULL column value makes this check throw, so that compute ends without a list.
                Intrinsics.checkParameterIsNotNull(titleValue, "<set-?>");
                post.setTitle(titleValue);
                String urlValue = cursor.getString(url);
                Intrinsics.checkParameterIsNotNull(urlValue, "<set-?>");
                post.setUrl(urlValue);
                String thumbnailValue = cursor.getString(thumbnail);
                Intrinsics.checkParameterIsNotNull(thumbnailValue, "<set-?>");
                post.setThumbnail(thumbnailValue);
                posts.add(post);
            }
            return posts;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }

}
