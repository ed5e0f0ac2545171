/*
 * Implements StoryStore on a Room database with hand-written SQL. Inserts go through
 * EntityInsertionAdapter instances, fixed deletes through SharedSQLiteStatement instances, and
 * reads through pooled RoomSQLiteQuery objects whose cursors are mapped column by column. Writes
 * and the combined lookups each run in a beginTransaction, setTransactionSuccessful,
 * endTransaction bracket, and saveCompanyStories nests the insert brackets inside its own.
 * getAllCompanyWithStories reads company rows first and then fills their story lists through
 * attachStories, which batches company ids into IN queries. observePosts and observeStories return
 * LiveData that re-run their query whenever PostMaster or StoryMaster changes.
 */
package com.bravazo.stories.home.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import com.bravazo.stories.home.media.StoryListKt;
import com.bravazo.stories.splash.api.Profile;
import com.bravazo.stories.story_view.model.CompanyStory;
import com.bravazo.stories.story_view.model.Story;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO methods to save and retrieve data from the database
 */
public final class StoryDaoImpl implements StoryStore {
    /**
     * Package-private because PostListLiveData and StoryListLiveData read it to run their queries
     * and to register their table observers.
     */
    final RoomDatabase db;

    /**
     * Uses INSERT OR IGNORE, so a row that breaks a table constraint is skipped and the row
     * already stored stays unchanged. The same holds for postInserter and storyInserter.
     */
    private final EntityInsertionAdapter companyStoriesInserter;

    private final EntityInsertionAdapter postInserter;

    private final EntityInsertionAdapter storyInserter;

    /**
     * Backs deleteExpiredStories. Parameter 1 is the expiry cut-off and parameter 2 the company
     * whose stories are kept.
     */
    private final SharedSQLiteStatement expiredStoriesDeleter;

    private final SharedSQLiteStatement companyStoriesDeleter;

    private final SharedSQLiteStatement postsDeleter;

    /**
     * Backs deleteStories. It removes only rows with uploaded=1 for the bound company.
     */
    private final SharedSQLiteStatement uploadedStoriesDeleter;

    /**
     * Each adapter and statement is built once here. SharedSQLiteStatement compiles its SQL on
     * first acquire and reuses it on later calls.
     */
    public StoryDaoImpl(RoomDatabase db) {
        this.db = db;
        this.companyStoriesInserter = new EntityInsertionAdapter(db) {
            // Binds one CompanyStory to slots 1 to 7 in the column order of the SQL below. A null
            // field is bound with bindNull instead of a value.
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
                CompanyStory companyStory = (CompanyStory) item;
                if (companyStory.companyId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, companyStory.companyId);
                }
                if (companyStory.companyLogo == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, companyStory.companyLogo);
                }
                if (companyStory.companyName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, companyStory.companyName);
                }
                // selfCount and completedCount have no null branch. They are always bound as
                // numbers into the self and completed columns.
                statement.bindLong(4, companyStory.selfCount);
                statement.bindLong(5, companyStory.completedCount);
                if (companyStory.storyUpdatedOn == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, companyStory.storyUpdatedOn);
                }
                if (companyStory.pageNo == null) {
                    statement.bindNull(7);
                    // The early return leaves slot 7 NULL instead of also binding pageNo. The
                    // thumbnail branch in postInserter works the same way.
                    return;
                }
                statement.bindString(7, companyStory.pageNo);
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `CompanyStoriesMaster`(`companyId`,`companyLogo`,`companyName`,`self`,`completed`,`storyUpdatedOn`,`pageNo`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.postInserter = new EntityInsertionAdapter(db) {
            // Binds title, url and thumbnail to slots 1 to 3. Null fields are bound with
            // bindNull.
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
                Post post = (Post) item;
                if (post.getTitle() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, post.getTitle());
                }
                if (post.getUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, post.getUrl());
                }
                if (post.getThumbnail() == null) {
                    statement.bindNull(3);
                    return;
                }
                statement.bindString(3, post.getThumbnail());
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `PostMaster`(`title`,`url`,`thumbnail`) VALUES (?,?,?)";
            }
        };
        this.storyInserter = new EntityInsertionAdapter(db) {
            // Binds the 11 slots of the StoryMaster insert below. Field and column names differ:
            // expiryOn goes to expireOn, s3Path to path, storyType to type, totalClapCount to
            // clapCount, totalViewCount to viewCount, seenFlag to seen and uploadedFlag to
            // uploaded.
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
                Story story = (Story) item;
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
                // expireOn is stored as a number, which lets the expiredStoriesDeleter compare it
                // with expireOn < ?.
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
                // seenFlag, uploadedFlag and uploadStatus are written as integers. getSeenStories
                // and uploadedStoriesDeleter match the values seen=1 and uploaded=1.
                statement.bindLong(9, story.seenFlag);
                statement.bindLong(10, story.uploadedFlag);
                statement.bindLong(11, story.uploadStatus);
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `StoryMaster`(`companyId`,`storyId`,`expireOn`,`path`,`type`,`createdOn`,`clapCount`,`viewCount`,`seen`,`uploaded`,`uploadStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.expiredStoriesDeleter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "delete from StoryMaster where expireOn < ? and companyId!= ?";
            }
        };
        this.companyStoriesDeleter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "delete from CompanyStoriesMaster";
            }
        };
        this.postsDeleter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "delete from PostMaster";
            }
        };
        this.uploadedStoriesDeleter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "delete from StoryMaster where companyId = ? and uploaded=1";
            }
        };
    }

    @Override
    public void insertCompanyStories(List<CompanyStory> companyStories) {

        // setTransactionSuccessful is reached only when the insert does not throw. endTransaction
        // sits in finally, so it runs on both paths.
        db.beginTransaction();
        try {
            // insert acquires the adapter's compiled statement, binds and executes it once per
            // list element, then releases it.
            companyStoriesInserter.insert(companyStories);
            // Without this call, endTransaction would roll back every row inserted in this
            // bracket.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void savePosts(List<Post> posts) {

        // Same transaction bracket as insertCompanyStories.
        db.beginTransaction();
        try {
            postInserter.insert(posts);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertStories(List<Story> stories) {

        // Same transaction bracket as insertCompanyStories.
        db.beginTransaction();
        try {
            storyInserter.insert(stories);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void saveCompanyStories(String pageNo, List<CompanyStory> list) {

        // The inserts below repeat the transaction bracket inside this one, so they run nested
        // within it. An exception from any of them skips setTransactionSuccessful here.
        db.beginTransaction();
        try {
            // The checks run inside the transaction. A null argument throws before any insert, and
            // endTransaction then closes the transaction without success.
            Intrinsics.checkParameterIsNotNull(pageNo, "pageNo");
            Intrinsics.checkParameterIsNotNull(list, "list");
            // Company rows go in first. Each company with a non-empty story list then has its
            // stories stamped with its companyId by assignCompanyId before they are inserted.
            // Example: companies A with 2 stories and B with none give one company insert of 2
            // rows and one story insert of 2 rows.
            insertCompanyStories(list);
            for (CompanyStory companyStory : list) {
                if (!companyStory.stories.isEmpty()) {
                    insertStories(StoryListKt.assignCompanyId(companyStory.companyId, companyStory.stories));
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public CompanyStory findCompanyStory(String companyId, String storyId) {
        CompanyStory companyStory;
        // Both reads share one transaction, so the stories and the company row come from the same
        // database state.
        db.beginTransaction();
        try {
            Intrinsics.checkParameterIsNotNull(companyId, "companyId");
            Intrinsics.checkParameterIsNotNull(storyId, "storyId");
            // Stories are looked up by storyId through getStoriesById and then set on the
            // company row fetched by companyId.
            List<Story> stories = getStoriesById(storyId);
            // Returns null when no company row matches. The stories read above are then dropped.
            companyStory = findCompanyStoryById(companyId);
            if (companyStory != null) companyStory.setStories(stories);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return companyStory;
    }

    @Override
    public CompanyStory findCompanyStoryByStoryIds(String companyId, List<String> list) {
        CompanyStory companyStory;
        db.beginTransaction();
        try {
            Intrinsics.checkParameterIsNotNull(companyId, "companyId");
            Intrinsics.checkParameterIsNotNull(list, "list");
            // getStoriesByIds matches each row whose storyId is in the list, regardless of
            // company.
            List<Story> stories = getStoriesByIds(list);
            companyStory = findCompanyStoryById(companyId);
            if (companyStory != null) companyStory.setStories(stories);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return companyStory;
    }

    @Override
    public void deleteExpiredStories(long expiredBefore, String companyId) {
        // The statement is taken before beginTransaction and handed back in finally, after
        // endTransaction, even when execution throws.
        androidx.sqlite.db.SupportSQLiteStatement statement = expiredStoriesDeleter.acquire();
        db.beginTransaction();
        try {
            // This runs the StoryMaster delete. It removes stories with expireOn before
            // expiredBefore, except those of companyId, so both values must use the same
            // time unit.
            statement.bindLong(1, expiredBefore);
            // With a null companyId, the SQL test companyId != NULL is never true, so this call
            // deletes no rows.
            if (companyId == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, companyId);
            }
            // executeUpdateDelete returns the count of deleted rows, and this method does not use
            // it.
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            expiredStoriesDeleter.release(statement);
        }
    }

    @Override
    public void clearCache() {
        // Empties PostMaster. endTransaction lets the InvalidationTracker report the change, so
        // active post LiveData recompute to an empty list.
        androidx.sqlite.db.SupportSQLiteStatement statement = postsDeleter.acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            postsDeleter.release(statement);
        }
    }

    @Override
    public void deleteStories(String companyId) {
        androidx.sqlite.db.SupportSQLiteStatement statement = uploadedStoriesDeleter.acquire();
        db.beginTransaction();
        try {
            // A null companyId binds NULL, and companyId = NULL matches no row, so nothing is
            // deleted.
            if (companyId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, companyId);
            }
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            uploadedStoriesDeleter.release(statement);
        }
    }


    @Override
    public List<CompanyWithStories> getAllCompanyWithStories() {
        // Rows come ordered by self with the highest first, and the result list keeps that order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from CompanyStoriesMaster order by self desc", 0);
        Cursor cursor = db.query(query);
        List<CompanyWithStories> companiesWithStories;
        try {
            // Maps each non-null companyId to one story list. Every result entry for that company
            // holds this same list, which attachStories fills afterwards.
            androidx.collection.ArrayMap<String, ArrayList<Story>> companyStoriesMap = new androidx.collection.ArrayMap<>();
            int companyId = cursor.getColumnIndexOrThrow("companyId");
            int companyLogo = cursor.getColumnIndexOrThrow("companyLogo");
            int companyName = cursor.getColumnIndexOrThrow("companyName");
            int self = cursor.getColumnIndexOrThrow("self");
            int completed = cursor.getColumnIndexOrThrow("completed");
            int timestamp = cursor.getColumnIndexOrThrow("storyUpdatedOn");
            int pageNo = cursor.getColumnIndexOrThrow("pageNo");
            companiesWithStories = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                CompanyStory companyStory;
                // A row whose columns are all NULL still adds an entry to the result, with a null
                // CompanyStory.
                if (cursor.isNull(companyId) && cursor.isNull(companyLogo) && cursor.isNull(companyName) && cursor.isNull(self) && cursor.isNull(completed) && cursor.isNull(timestamp) && cursor.isNull(pageNo)) {
                    companyStory = null;
                } else {
                    companyStory = new CompanyStory();
                    companyStory.setCompanyId(cursor.getString(companyId));
                    companyStory.setCompanyLogo(cursor.getString(companyLogo));
                    companyStory.setCompanyName(cursor.getString(companyName));
                    companyStory.selfCount = cursor.getInt(self);
                    companyStory.completedCount = cursor.getInt(completed);
                    companyStory.setStoryUpdatedOn(cursor.getString(timestamp));
                    companyStory.setPageNo(cursor.getString(pageNo));
                }
                CompanyWithStories companyWithStories = new CompanyWithStories();
                // When companyId is NULL, setStories is never called for the entry, and
                // attachStories cannot reach it.
                if (!cursor.isNull(companyId)) {
                    String key = cursor.getString(companyId);
                    ArrayList<Story> stories = companyStoriesMap.get(key);
                    // Two rows with the same companyId get the same list object. Stories attached
                    // later therefore appear in both entries.
                    if (stories == null) {
                        stories = new ArrayList<>();
                        companyStoriesMap.put(key, stories);
                    }
                    Intrinsics.checkParameterIsNotNull(stories, "<set-?>");
                    companyWithStories.setStories(stories);
                }
                companyWithStories.setCompanyStory(companyStory);
                companiesWithStories.add(companyWithStories);
            }
            // Runs after all rows are read. It adds stories into lists the result entries already
            // hold, so companiesWithStories needs no second pass.
            attachStories(companyStoriesMap);
        } finally {
            cursor.close();
            // The cursor is closed before the pooled query is handed back.
            query.release();
        }

        return companiesWithStories;
    }

    @Override
    public LiveData<List<Story>> observeStories(String companyId) {
        // The query is not released here. StoryListLiveData keeps it and re-runs it on every
        // StoryMaster change.
        final RoomSQLiteQuery stories = RoomSQLiteQuery.acquire("select * from StoryMaster where companyId = ? order by createdOn desc", 1);
        if (companyId == null) {
            // For a null id, slot 1 is bound to NULL instead of a string. The same pattern
            // recurs in every query below.
            stories.bindNull(1);
        } else {
            stories.bindString(1, companyId);
        }
        // The list is re-queried on the query executor each time StoryMaster is reported changed.
        return new StoryListLiveData(this, db.getQueryExecutor(), stories).getLiveData();
    }

    @Override
    public List<Story> getStoriesById(String storyId) {
        // Returns every StoryMaster row with this storyId, across all companies, or an empty list
        // when none match.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from StoryMaster where storyId= ?", 1);
        if (storyId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, storyId);
        }

        Cursor cursor = db.query(query);

        List<Story> stories;
        try {
            int companyId = cursor.getColumnIndexOrThrow("companyId");
            int storyIdColumn = cursor.getColumnIndexOrThrow("storyId");
            int expiresOn = cursor.getColumnIndexOrThrow("expireOn");
            int path = cursor.getColumnIndexOrThrow("path");
            int type = cursor.getColumnIndexOrThrow("type");
            int createdOn = cursor.getColumnIndexOrThrow("createdOn");
            int totalClapCount = cursor.getColumnIndexOrThrow("clapCount");
            int totalViewCount = cursor.getColumnIndexOrThrow("viewCount");
            int seen = cursor.getColumnIndexOrThrow("seen");
            int uploaded = cursor.getColumnIndexOrThrow("uploaded");
            int uploadStatus = cursor.getColumnIndexOrThrow("uploadStatus");
            stories = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Story story = new Story();
                story.setCompanyId(cursor.getString(companyId));
                story.setStoryId(cursor.getString(storyIdColumn));
                // expireOn is read as a long, and seen, uploaded and uploadStatus as ints. These
                // are the types storyInserter bound.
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

        } finally {
            cursor.close();
            query.release();
        }

        return stories;
    }

    @Override
    public List<Story> getStoriesByIds(List<String> storyIds) {

        // The SQL is sized to the list. Three ids give "select * from StoryMaster where storyId in
        // (?,?,?)" with argument slots 1 to 3.
        final StringBuilder _sb = androidx.room.util.StringUtil.newStringBuilder();

        _sb.append("select * from StoryMaster where storyId in (");
        final int _inputSize = storyIds.size();
        androidx.room.util.StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        // acquire uses _argCount to size its bind slots, so it must equal the number of
        // placeholders appended above.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sb.toString(), _argCount);
        int _argIndex = 1;
        for (String _item : storyIds) {
            // A null id binds NULL in its slot. In SQL, NULL never matches inside
            // an IN list.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }


        Cursor cursor = db.query(_statement);

        List<Story> stories;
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
            stories = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Story story = new Story();
                story.setCompanyId(cursor.getString(companyId));
                story.setStoryId(cursor.getString(storyId));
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

        } finally {
            cursor.close();
            _statement.release();
        }

        return stories;
    }

    @Override
    public List<Story> getSeenStories(String companyId) {

        // Only rows of this company that are marked seen=1 are returned.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from StoryMaster where companyId= ? and seen=1", 1);
        if (companyId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, companyId);
        }


        Cursor cursor = db.query(query);

        List<Story> stories;
        try {
            int companyIdColumn = cursor.getColumnIndexOrThrow("companyId");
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
            stories = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Story story = new Story();
                story.setCompanyId(cursor.getString(companyIdColumn));
                story.setStoryId(cursor.getString(storyId));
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

        } finally {
            cursor.close();
            query.release();
        }

        return stories;
    }

    @Override
    public CompanyStory findCompanyStoryById(String companyId) {

        // Only the first matching row is read through moveToFirst. With no match, the method
        // returns null.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from CompanyStoriesMaster where companyId= ?", 1);
        if (companyId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, companyId);
        }


        Cursor cursor = db.query(query);

        CompanyStory companyStory;
        try {
            int companyIdColumn = cursor.getColumnIndexOrThrow("companyId");
            int companyLogo = cursor.getColumnIndexOrThrow("companyLogo");
            int companyName = cursor.getColumnIndexOrThrow("companyName");
            int self = cursor.getColumnIndexOrThrow("self");
            int completed = cursor.getColumnIndexOrThrow("completed");
            int timestamp = cursor.getColumnIndexOrThrow("storyUpdatedOn");
            int pageNo = cursor.getColumnIndexOrThrow("pageNo");
            if (cursor.moveToFirst()) {
                companyStory = new CompanyStory();
                companyStory.setCompanyId(cursor.getString(companyIdColumn));
                companyStory.setCompanyLogo(cursor.getString(companyLogo));
                companyStory.setCompanyName(cursor.getString(companyName));
                companyStory.selfCount = cursor.getInt(self);
                companyStory.completedCount = cursor.getInt(completed);
                companyStory.setStoryUpdatedOn(cursor.getString(timestamp));
                companyStory.setPageNo(cursor.getString(pageNo));
            } else {
                companyStory = null;
            }

        } finally {
            cursor.close();
            query.release();
        }

        return companyStory;
    }

    @Override
    public LiveData<List<Post>> observePosts() {
        // As in observeStories, the query belongs to the returned PostListLiveData and is not
        // released here.
        final RoomSQLiteQuery posts = RoomSQLiteQuery.acquire("select * from PostMaster", 0);
        return new PostListLiveData(this, db.getQueryExecutor(), posts).getLiveData();
    }

    @Override
    public Profile getSplashConfig() {
        // Reads only the first ProfileMaster row and returns null when the table is empty. The
        // column companyMail goes to setCompanyMail and iat goes to setIat.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from ProfileMaster", 0);
        Cursor cursor = db.query(query);
        Profile profile;
        try {
            int companyId = cursor.getColumnIndexOrThrow("companyId");
            int logo = cursor.getColumnIndexOrThrow("logo");
            int email = cursor.getColumnIndexOrThrow("companyMail");
            int name = cursor.getColumnIndexOrThrow("companyName");
            int status = cursor.getColumnIndexOrThrow("status");
            int role = cursor.getColumnIndexOrThrow("role");
            int issuedAt = cursor.getColumnIndexOrThrow("iat");
            int id = cursor.getColumnIndexOrThrow("id");
            if (cursor.moveToFirst()) {
                profile = new Profile();
                profile.setCompanyId(cursor.getString(companyId));
                profile.setLogo(cursor.getString(logo));
                profile.setCompanyMail(cursor.getString(email));
                profile.setCompanyName(cursor.getString(name));
                profile.setStatus(cursor.getString(status));
                profile.setRole(cursor.getString(role));
                profile.setIat(cursor.getString(issuedAt));
                profile.setId(cursor.getString(id));
            } else {
                profile = null;
            }

        } finally {
            cursor.close();
            query.release();
        }

        return profile;
    }

    /**
     * Appends StoryMaster rows to the map's lists in place, matching each row's companyId to a
     * key. It returns nothing because callers already hold those lists.
     */
    private void attachStories(androidx.collection.ArrayMap<String, ArrayList<Story>> companyStoriesMap) {
        if (companyStoriesMap.isEmpty()) {
            return;
        }
        // Companies are queried in chunks of at most 999 keys
        if (companyStoriesMap.size() > 999) {
            // 999 is SQLite's long-standing default limit on bound parameters per statement.
            // Example: 2500 keys give recursive calls with 999, 999 and 502 keys. The last batch
            // is sent by the _tmpIndex > 0 check after the loop.
            androidx.collection.ArrayMap<String, ArrayList<Story>> _tmpCpCompanyStories = new androidx.collection.ArrayMap<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = companyStoriesMap.size();
            while (_mapIndex < _limit) {
                _tmpCpCompanyStories.put(companyStoriesMap.keyAt(_mapIndex), companyStoriesMap.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    attachStories(_tmpCpCompanyStories);
                    // A new map is started after each full chunk, so later keys never go into a
                    // chunk already queried.
                    _tmpCpCompanyStories = new androidx.collection.ArrayMap<>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                attachStories(_tmpCpCompanyStories);
            }
            // The return stops the full map from also being queried in one statement with more
            // than 999 parameters.
            return;
        }

        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `companyId`,`storyId`,`expireOn`,`path`,`type`,`createdOn`,`clapCount`,`viewCount`,`seen`,`uploaded`,`uploadStatus` FROM `StoryMaster` WHERE `companyId` IN (");
        final int _inputSize = companyStoriesMap.size();
        // One placeholder is appended per key. Two keys give "IN (?,?)" bound in keySet order, and
        // that order does not affect an IN match.
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : companyStoriesMap.keySet()) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor cursor = db.query(_stmt);
        try {
            final int _itemKeyIndex = cursor.getColumnIndex("companyId");
            // getColumnIndex returns -1 instead of throwing when the column is absent. In that
            // case no story is attached.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int companyId = cursor.getColumnIndexOrThrow("companyId");
            final int storyId = cursor.getColumnIndexOrThrow("storyId");
            final int expiresOn = cursor.getColumnIndexOrThrow("expireOn");
            final int path = cursor.getColumnIndexOrThrow("path");
            final int type = cursor.getColumnIndexOrThrow("type");
            final int createdOn = cursor.getColumnIndexOrThrow("createdOn");
            final int totalClapCount = cursor.getColumnIndexOrThrow("clapCount");
            final int totalViewCount = cursor.getColumnIndexOrThrow("viewCount");
            final int seen = cursor.getColumnIndexOrThrow("seen");
            final int uploaded = cursor.getColumnIndexOrThrow("uploaded");
            final int uploadStatus = cursor.getColumnIndexOrThrow("uploadStatus");
            while (cursor.moveToNext()) {
                // Rows with a NULL companyId are skipped, as are rows whose key is not in this
                // chunk's map. Every other row becomes a new Story added to its company's list.
                if (!cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = cursor.getString(_itemKeyIndex);
                    ArrayList<Story> _tmpRelation = companyStoriesMap.get(_tmpKey);
                    if (_tmpRelation != null) {
                        Story story;
                        story = new Story();
                        story.setCompanyId(cursor.getString(companyId));
                        story.setStoryId(cursor.getString(storyId));
                        story.expiryOn = cursor.getLong(expiresOn);
                        story.setS3Path(cursor.getString(path));
                        story.setStoryType(cursor.getString(type));
                        story.setCreatedOn(cursor.getString(createdOn));
                        story.setTotalClapCount(cursor.getString(totalClapCount));
                        story.setTotalViewCount(cursor.getString(totalViewCount));
                        story.seenFlag = cursor.getInt(seen);
                        story.uploadedFlag = cursor.getInt(uploaded);
                        story.uploadStatus = cursor.getInt(uploadStatus);
                        _tmpRelation.add(story);
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

}
