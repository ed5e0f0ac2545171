/*
 * Marks one story as seen in the StoryMaster table, matched by company id and story id, reusing
 * one compiled update statement across calls. Each call acquires the statement, binds both ids,
 * runs the update in its own transaction and hands the statement back.
 */
package com.bravazo.stories.story_view.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StoryViewDaoImpl implements StoryViewDao {
    private final RoomDatabase database;

    private final SharedSQLiteStatement markSeenStatement;

    public StoryViewDaoImpl(RoomDatabase database) {
        this.database = database;
        // SharedSQLiteStatement compiles this query once and lends the same statement to each
        // caller in turn.
        this.markSeenStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update StoryMaster set seen=1 where companyId = ? and storyId = ?";
            }
        };
    }

    @Override
    public void markStoryViewed(String companyId, String storyId) {
        SupportSQLiteStatement statement = markSeenStatement.acquire();
        database.beginTransaction();
        try {
            // A null id binds SQL NULL, and "= NULL" matches no row, so the update then changes
            // nothing.
            if (companyId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, companyId);
            }
            if (storyId == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, storyId);
            }
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            markSeenStatement.release(statement);
        }
    }
}
