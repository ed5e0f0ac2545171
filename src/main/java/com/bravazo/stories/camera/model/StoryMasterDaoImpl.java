/*
 * Data access for the camera upload flow, over two Room tables: CreateStoryMaster holds captured
 * CameraResult files grouped by masterId, and StoryMaster holds Story rows. A profile row is also
 * read from ProfileMaster. Inserts go through EntityInsertionAdapter instances. Each update or
 * delete follows the same steps: acquire a shared compiled statement, bind its arguments, run it
 * inside a transaction, then release it in a finally block. The two-table failure methods nest
 * those single-table updates inside one outer transaction, so a CameraResult row and its
 * StoryMaster rows are marked together. StoryMaster rows are tied to a batch only by a storyId
 * prefix made from masterId plus an underscore.
 */
package com.bravazo.stories.camera.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravazo.stories.splash.api.Profile;
import com.bravazo.stories.story_view.model.Story;
import com.bravazo.stories.util.helperUtils.Logger;

import java.util.ArrayList;
import java.util.List;

public final class StoryMasterDaoImpl implements CameraStore {
    /**
     * Every statement, adapter and query in this class runs against this one database, and all
     * transactions are opened and closed on it.
     */
    private final RoomDatabase database;

    /**
     * Each SharedSQLiteStatement field compiles its SQL once and hands the compiled statement out
     * through acquire(). Every caller must pass that statement back to release() once it has
     * finished binding and running it.
     */
    private final SharedSQLiteStatement deleteCreateStoryStatement;

    /**
     * Writes CameraResult objects into CreateStoryMaster; a row that breaks a table constraint is
     * skipped without an error, because the query uses INSERT OR IGNORE.
     */
    private final EntityInsertionAdapter<CameraResult> createStoryInsertionAdapter;

    /**
     * Writes Story objects into StoryMaster with the same INSERT OR IGNORE rule, so a conflicting
     * story is dropped rather than replacing the stored one.
     */
    private final EntityInsertionAdapter<Story> storyInsertionAdapter;

    private final SharedSQLiteStatement updateStoryStatusStatement;

    /**
     * Unlike updateStoryStatusStatement, this one matches on the storyId prefix alone, so every
     * story of a batch is hit whatever its path.
     */
    private final SharedSQLiteStatement updateStoryStatusByStoryIdStatement;

    private final SharedSQLiteStatement updateCreateStoryStatusStatement;

    private final SharedSQLiteStatement updateCreateStoryStatusByMasterStatement;

    private final SharedSQLiteStatement updateFilePathStatement;

    private final SharedSQLiteStatement markProcessedStatement;

    private final SharedSQLiteStatement markStoryUploadedStatement;

    @Override
    public final void saveStories(List<Story> stories) {
        // The whole list is inserted in one transaction, so if any row throws, none of the rows is
        // kept.
        database.beginTransaction();
        try {
            storyInsertionAdapter.insert(stories);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insertResults(List<CameraResult> list) {
        database.beginTransaction();
        try {
            createStoryInsertionAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final int insertAll(List<CameraResult> masters) {
        int id;
        database.beginTransaction();
        try {
            // The next id is read inside the same transaction that inserts the rows, so reading
            // the id and writing the batch commit together or not at all.
            id = getNextMasterId();
            Logger.log(Thread.currentThread(), "master id generated ".concat(String.valueOf(id)));

            // Every item gets the new master id and a 1-based sequence number.
            for (int i = 0, size = masters.size(); i < size; i++) {
                // Example: with a highest stored masterId of 4 and three items, each item gets
                // masterId 5 and the items get sequences 1, 2 and 3 in list order. getResults
                // later sorts on that sequence.
                masters.get(i).masterId = id;
                masters.get(i).sequence = i + 1;
            }
            // insertResults opens a nested transaction. Its rows commit only when this outer
            // transaction is marked successful.
            insertResults(masters);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        // The caller gets the batch id back, and it is the key that getResults and markBatchFailed
        // take later, passed as a string.
        return id;
    }

    @Override
    public final void markFileFailed(String masterId, String filePath) {
        database.beginTransaction();
        try {
            // This marks the single CreateStoryMaster row for this batch and file.
            markResultFailed(masterId, filePath);

            // The StoryMaster rows for the same file are found by a storyId prefix of masterId
            // plus "_", joined with the path. In LIKE, "_" matches any one character, so for
            // masterId "5" the pattern "5_%" matches every storyId of two or more characters that
            // starts with 5.
            markStoryFailed(masterId + "_", filePath);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void markBatchFailed(String masterId) {
        database.beginTransaction();
        try {
            markResultsFailed(masterId);

            // The same prefix rule as in markFileFailed, with no path filter, so every story whose
            // storyId matches the pattern is marked.
            markStoriesFailed(masterId + "_");
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final List<CameraResult> getResults(String batchId) {
        // Rows come back in sequence order, which is the order insertAll assigned. A null batchId
        // is bound as NULL, and masterId = NULL is never true in SQL, so the result is then an
        // empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from CreateStoryMaster where masterId= ? order by sequence asc", 1);
        if ((batchId) == null)
            query.bindNull(1);
        else query.bindString(1, batchId);

        Cursor cursor = database.query(query);
        try {
            // Columns are looked up by name, so the order of columns that select * returns does
            // not matter. A missing column throws instead of reading the wrong field.
            int mediaTypeColumn = cursor.getColumnIndexOrThrow("mediaType");
            int processedColumn = cursor.getColumnIndexOrThrow("processed");
            int filePathColumn = cursor.getColumnIndexOrThrow("filePath");
            int createdOnColumn = cursor.getColumnIndexOrThrow("createdOn");
            int uploadedColumn = cursor.getColumnIndexOrThrow("uploaded");
            int masterIdColumn = cursor.getColumnIndexOrThrow("masterId");
            int sequenceColumn = cursor.getColumnIndexOrThrow("sequence");
            int uploadStatusColumn = cursor.getColumnIndexOrThrow("uploadStatus");

            // getCount() only presizes the list; the loop below still reads every row in turn.
            List<CameraResult> results = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                CameraResult file = new CameraResult();
                file.mediaType = (cursor.getInt(mediaTypeColumn));
                // processed is stored as an integer, so any nonzero value reads back as true.
                file.processed = cursor.getInt(processedColumn) != 0;
                file.setFilePath(cursor.getString(filePathColumn));
                file.createdOn = (cursor.getLong(createdOnColumn));
                file.uploaded = (cursor.getInt(uploadedColumn));
                file.masterId = (cursor.getInt(masterIdColumn));
                file.sequence = (cursor.getInt(sequenceColumn));
                file.uploadStatus = (cursor.getInt(uploadStatusColumn));
                results.add(file);
            }
            return results;
        } finally {
            // The cursor is closed and the query is handed back to Room's pool even when reading a
            // row throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final int getNextMasterId() {
        // The id is one more than the highest stored masterId. For example, if masterIds 3 and 7
        // exist, the result is 8.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select max(masterId)+1 from CreateStoryMaster", 0);

        Cursor cursor = database.query(query);
        try {
            // The 0 fallback is returned only when the query yields no row at all.
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final Profile getSplashConfig() {
        // Only the first row is read. If the table is empty, the method returns null, so callers
        // must handle a null Profile.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from ProfileMaster", 0);

        Cursor cursor = database.query(query);
        try {
            int companyIdColumn = cursor.getColumnIndexOrThrow("companyId");
            int logoColumn = cursor.getColumnIndexOrThrow("logo");
            int companyMailColumn = cursor.getColumnIndexOrThrow("companyMail");
            int companyNameColumn = cursor.getColumnIndexOrThrow("companyName");
            int statusColumn = cursor.getColumnIndexOrThrow("status");
            int roleColumn = cursor.getColumnIndexOrThrow("role");
            int iatColumn = cursor.getColumnIndexOrThrow("iat");
            int idColumn = cursor.getColumnIndexOrThrow("id");

            Profile row = null;
            if (cursor.moveToFirst()) {
                row = new Profile();
                row.setCompanyId(cursor.getString(companyIdColumn));
                row.setLogo(cursor.getString(logoColumn));
                row.setCompanyMail(cursor.getString(companyMailColumn));
                row.setCompanyName(cursor.getString(companyNameColumn));
                row.setStatus(cursor.getString(statusColumn));
                row.setRole(cursor.getString(roleColumn));
                row.setIat(cursor.getString(iatColumn));
                row.setId(cursor.getString(idColumn));
            }
            return row;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Marks the matching CreateStoryMaster rows processed=1. A null filePath matches no row.
     */
    @Override
    public final void markProcessed(String filePath) {
        // The statement is acquired before the transaction begins and released after it ends,
        // which keeps the shared statement in use only while this call needs it.
        SupportSQLiteStatement statement = markProcessedStatement.acquire();
        database.beginTransaction();
        try {
            if (filePath == null)
                statement.bindNull(1);
            else statement.bindString(1, filePath);
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release comes after endTransaction, inside the finally block, so the statement goes
            // back to the pool even when binding or the update throws.
            markProcessedStatement.release(statement);
        }
    }

    /**
     * Sets uploadStatus to -1 where masterId and filePath match.
     */
    @Override
    public final void markResultFailed(String masterId, String filePath) {
        SupportSQLiteStatement statement = updateCreateStoryStatusStatement.acquire();
        database.beginTransaction();
        try {
            // The bind indexes follow the placeholders in the SQL: status first, then masterId,
            // then filePath. -1 is the failed value used by every mark*Failed method.
            statement.bindLong(1, -1L);
            if (masterId == null)
                statement.bindNull(2);
            else statement.bindString(2, masterId);
            if (filePath == null)
                statement.bindNull(3);
            else statement.bindString(3, filePath);
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateCreateStoryStatusStatement.release(statement);
        }
    }

    /**
     * Sets uploadStatus to -1 on StoryMaster rows whose storyId starts with storyIdPrefix and whose
     * path matches.
     */
    @Override
    public final void markStoryFailed(String storyIdPrefix, String path) {
        SupportSQLiteStatement statement = updateStoryStatusStatement.acquire();
        database.beginTransaction();
        try {
            // The placeholders are filled in the order status, storyId prefix, then path. The
            // prefix is the second one, so the SQL can append '%' to it.
            statement.bindLong(1, -1L);
            if (storyIdPrefix == null)
                statement.bindNull(2);
            else statement.bindString(2, storyIdPrefix);
            if (path == null)
                statement.bindNull(3);
            else statement.bindString(3, path);
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateStoryStatusStatement.release(statement);
        }
    }

    @Override
    public final void markResultsFailed(String masterId) {
        SupportSQLiteStatement statement = updateCreateStoryStatusByMasterStatement.acquire();
        database.beginTransaction();
        try {
            // The status goes in the first placeholder and the masterId in the second. This clears
            // nothing else, so processed and uploaded keep their values.
            statement.bindLong(1, -1L);
            if (masterId == null)
                statement.bindNull(2);
            else statement.bindString(2, masterId);
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateCreateStoryStatusByMasterStatement.release(statement);
        }
    }

    /**
     * Sets uploadStatus to -1 on all StoryMaster rows whose storyId starts with storyIdPrefix.
     */
    @Override
    public final void markStoriesFailed(String storyIdPrefix) {
        SupportSQLiteStatement statement = updateStoryStatusByStoryIdStatement.acquire();
        database.beginTransaction();
        try {
            statement.bindLong(1, -1L);
            if (storyIdPrefix == null)
                statement.bindNull(2);
            else statement.bindString(2, storyIdPrefix);
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateStoryStatusByStoryIdStatement.release(statement);
        }
    }

    @Override
    public final void deleteResult(String filePath) {
        SupportSQLiteStatement statement = deleteCreateStoryStatement.acquire();
        database.beginTransaction();
        try {
            // A null filePath is bound as NULL, and filePath = NULL matches no row, so nothing is
            // deleted.
            if (filePath == null)
                statement.bindNull(1);
            else statement.bindString(1, filePath);
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteCreateStoryStatement.release(statement);
        }
    }

    @Override
    public final void markStoryUploaded(String filePath) {
        // Here the match is on StoryMaster.path, not on storyId, so every story row that has this
        // exact path is flagged uploaded=1. A null path matches none.
        SupportSQLiteStatement statement = markStoryUploadedStatement.acquire();
        database.beginTransaction();
        try {
            if (filePath == null)
                statement.bindNull(1);
            else statement.bindString(1, filePath);
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            markStoryUploadedStatement.release(statement);
        }
    }

    public StoryMasterDaoImpl(RoomDatabase database) {
        this.database = database;
        // Each bind() below must fill placeholders 1 to N in the same order as the column list in
        // its createQuery(). Reordering either side without the other writes values into the wrong
        // columns.
        createStoryInsertionAdapter = new EntityInsertionAdapter<CameraResult>(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, CameraResult result) {
                statement.bindLong(1, result.mediaType);
                // The boolean is stored as 1 or 0, and getResults reads it back as nonzero.
                statement.bindLong(2, result.processed ? 1 : 0);
                // Only string fields need a null check, because primitive fields are bound
                // directly with bindLong.
                if (result.filePath == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, result.filePath);
                }

                statement.bindLong(4, result.createdOn);
                statement.bindLong(5, result.uploaded);
                statement.bindLong(6, result.masterId);
                statement.bindLong(7, result.sequence);
                statement.bindLong(8, result.uploadStatus);
            }

            @Override
            public final String createQuery() {
                return "INSERT OR IGNORE INTO `CreateStoryMaster`(`mediaType`,`processed`,`filePath`,`createdOn`,`uploaded`,`masterId`,`sequence`,`uploadStatus`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        storyInsertionAdapter = new EntityInsertionAdapter<Story>(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Story story) {
                // Story's field names differ from the column names: expiryOn goes to expireOn,
                // s3Path to path, storyType to type, totalClapCount to clapCount and
                // totalViewCount to viewCount. The match is by position alone.
                if (story.companyId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, story.companyId);
                }

                if (story.storyId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, story.storyId);
                }

                statement.bindLong(3, story.expiryOn);
                if (story.s3Path == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, story.s3Path);
                }

                if (story.storyType == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, story.storyType);
                }

                if (story.createdOn == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, story.createdOn);
                }

                if (story.totalClapCount == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, story.totalClapCount);
                }

                if (story.totalViewCount == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, story.totalViewCount);
                }

                // Placeholders 9 to 11 are seen, uploaded and uploadStatus. markStoryUploaded and
                // the failure updates change the last two later.
                statement.bindLong(9, story.seenFlag);
                statement.bindLong(10, story.uploadedFlag);
                statement.bindLong(11, story.uploadStatus);
            }

            @Override
            public final String createQuery() {
                return "INSERT OR IGNORE INTO `StoryMaster`(`companyId`,`storyId`,`expireOn`,`path`,`type`,`createdOn`,`clapCount`,`viewCount`,`seen`,`uploaded`,`uploadStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        updateStoryStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                // The SQL joins the bound prefix with '%', so the caller passes only the prefix
                // itself. LIKE in SQLite ignores ASCII case by default.
                return "update StoryMaster set uploadStatus= ? where storyId LIKE ? || '%' and path= ?";
            }
        };
        updateStoryStatusByStoryIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                return "update StoryMaster set uploadStatus= ? where storyId LIKE ? || '%'";
            }
        };
        updateCreateStoryStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                return "update CreateStoryMaster set uploadStatus= ? where masterId= ? and filePath= ?";
            }
        };
        updateCreateStoryStatusByMasterStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                return "update CreateStoryMaster set uploadStatus= ? where masterId= ?";
            }
        };
        updateFilePathStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                // This rewrites every row whose filePath equals the second argument so that it
                // uses the first.
                return "update CreateStoryMaster set filePath= ? where filePath= ?";
            }
        };
        markProcessedStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                // Several rows can share a filePath, and all of them are marked processed.
                return "update CreateStoryMaster set processed=1 where filePath= ?";
            }
        };
        deleteCreateStoryStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                // This deletes by filePath alone, across every batch, so the same path under two
                // masterIds removes both rows.
                return "delete from CreateStoryMaster where filePath = ?";
            }
        };
        markStoryUploadedStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                return "update StoryMaster set uploaded=1 where path = ?";
            }
        };
    }
}
