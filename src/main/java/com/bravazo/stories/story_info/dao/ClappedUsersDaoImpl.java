/*
 * Implements StoryInfoCache over the StoryClappedUsers table, plus one delete against StoryMaster.
 * The constructor builds one insert adapter and two reusable delete statements, and all three
 * share the given database. replaceClappedUsers runs its delete and its inserts in one
 * transaction, so readers of the table see either the old list or the new one. observeClappedUsers
 * rereads the table inside a LiveData that the invalidation tracker reruns whenever
 * StoryClappedUsers changes, including after replaceClappedUsers commits.
 */
package com.bravazo.stories.story_info.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ClappedUsersDaoImpl implements StoryInfoCache {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<StoryInfo> insertionAdapter;

    private final SharedSQLiteStatement deleteClappedUsersStatement;

    private final SharedSQLiteStatement deleteStoryStatement;

    public ClappedUsersDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<StoryInfo>(database) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row that conflicts with a uniqueness constraint
                // replaces the existing row instead of failing. The seven placeholders are filled
                // by bind below, in this column order.
                return "INSERT OR REPLACE INTO `StoryClappedUsers`(`storyId`,`id`,`name`,`thumbnail`,`designation`,`companyName`,`clapCount`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StoryInfo value) {
                // Placeholder indices start at 1 and must follow the column list in createQuery:
                // image goes to thumbnail, and company goes to companyName.
                bindString(statement, 1, value.StoryId);
                bindString(statement, 2, value.id);
                bindString(statement, 3, value.name);
                bindString(statement, 4, value.image);
                bindString(statement, 5, value.designation);
                bindString(statement, 6, value.company);
                statement.bindLong(7, value.count);
            }
        };
        this.deleteClappedUsersStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from StoryClappedUsers where storyId = ?";
            }
        };
        this.deleteStoryStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from StoryMaster where storyId = ?";
            }
        };
    }

    /**
     * A null value is stored as SQL NULL through bindNull; any other value is bound as text.
     */
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public LiveData<List<StoryInfo>> observeClappedUsers(String storyId) {
        final RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire("select * from StoryClappedUsers where storyId = ?", 1);
        if (storyId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, storyId);
        }
        // The false flag means the callable is not wrapped in a transaction. The callable runs
        // again each time the tracker reports a change to StoryClappedUsers.
        return database.getInvalidationTracker().createLiveData(new String[]{"StoryClappedUsers"}, false, () -> {
            Cursor cursor = database.query(query);
            try {
                // Column positions are looked up once per run. getColumnIndexOrThrow throws if the
                // table lacks any of these columns.
                int storyIdIndex = cursor.getColumnIndexOrThrow("storyId");
                int idIndex = cursor.getColumnIndexOrThrow("id");
                int nameIndex = cursor.getColumnIndexOrThrow("name");
                int thumbnailIndex = cursor.getColumnIndexOrThrow("thumbnail");
                int designationIndex = cursor.getColumnIndexOrThrow("designation");
                int companyNameIndex = cursor.getColumnIndexOrThrow("companyName");
                int clapCountIndex = cursor.getColumnIndexOrThrow("clapCount");
                List<StoryInfo> users = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    StoryInfo user = new StoryInfo();
                    user.StoryId = cursor.getString(storyIdIndex);
                    user.id = cursor.getString(idIndex);
                    user.name = cursor.getString(nameIndex);
                    user.image = cursor.getString(thumbnailIndex);
                    user.designation = cursor.getString(designationIndex);
                    user.company = cursor.getString(companyNameIndex);
                    // getString returns null for a NULL column, so fields read here may be null
                    // even though StoryInfo presets them to empty strings.
                    user.count = cursor.getInt(clapCountIndex);
                    users.add(user);
                }
                return users;
            } finally {
                cursor.close();
            }
        });
    }

    @Override
    public void replaceClappedUsers(String storyId, List<StoryInfo> users) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // the delete, so the old list stays. Inserted rows take their storyId from each user's
        // StoryId, not from this parameter. Example: 3 cached rows and 2 users carrying this
        // StoryId leave exactly those 2 rows for the story.
        database.beginTransaction();
        SupportSQLiteStatement statement = deleteClappedUsersStatement.acquire();
        try {
            bindString(statement, 1, storyId);
            statement.executeUpdateDelete();
            insertionAdapter.insert(users);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The shared statement is released only after the transaction ends, so the next caller
            // can acquire it again.
            deleteClappedUsersStatement.release(statement);
        }
    }

    @Override
    public void deleteStory(String storyId) {
        // Only the StoryMaster row is removed. Clapped-user rows for the same storyId stay in
        // StoryClappedUsers.
        SupportSQLiteStatement statement = deleteStoryStatement.acquire();
        database.beginTransaction();
        try {
            bindString(statement, 1, storyId);
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStoryStatement.release(statement);
        }
    }
}
