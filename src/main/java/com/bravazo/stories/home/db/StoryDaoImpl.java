package com.bravazo.stories.home.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.m.c_2;
import androidx.m.f;
import androidx.m.i;
import androidx.m.j;

import c.d.b.e_2;

import com.bravazo.stories.home.media.StoryListKt;
import com.bravazo.stories.splash.api.Profile;
import com.bravazo.stories.story_view.model.CompanyStory;
import com.bravazo.stories.story_view.model.Story;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * DAO methods to save and retrieve data from the database
 */
public final class StoryDaoImpl implements StoryStore {
    /**
     * Every insert, delete and query below goes through this object, and the two list classes also
     * reach it as dao.db.
     */
    final f db;

    /**
     * The three inserters and four deleters are built once in the constructor and reused on every
     * call.
     */
    private final c_2 companyStoriesInserter;

    private final c_2 postInserter;

    private final c_2 storyInserter;

    private final j expiredStoriesDeleter;

    private final j companyStoriesDeleter;

    private final j postsDeleter;

    private final j uploadedStoriesDeleter;

    public StoryDaoImpl(f db) {
        this.db = db;
        this.companyStoriesInserter = new c_2(db) {
            // Binds one CompanyStory to slots 1 to 7 in the column order of the SQL below. A null
            // field uses the one-argument call instead of a value.
            @Override
            public void a(androidx.n.a.f statement, Object item) {
                CompanyStory companyStory = (CompanyStory) item;
                if (companyStory.companyId == null) {
                    statement.a(1);
                } else {
                    statement.a(1, companyStory.companyId);
                }
                if (companyStory.companyLogo == null) {
                    statement.a(2);
                } else {
                    statement.a(2, companyStory.companyLogo);
                }
                if (companyStory.companyName == null) {
                    statement.a(3);
                } else {
                    statement.a(3, companyStory.companyName);
                }
                // selfCount and completedCount are primitives, so they are bound with no null
                // check and land in the columns self and completed.
                statement.a(4, companyStory.selfCount);
                statement.a(5, companyStory.completedCount);
                if (companyStory.storyUpdatedOn == null) {
                    statement.a(6);
                } else {
                    statement.a(6, companyStory.storyUpdatedOn);
                }
                // The early return only skips the last statement. Both branches leave all seven
                // slots bound.
                if (companyStory.pageNo == null) {
                    statement.a(7);
                    return;
                }
                statement.a(7, companyStory.pageNo);
            }

            @Override
            public String a() {
                // With INSERT OR IGNORE, SQLite skips a row that breaks a uniqueness constraint,
                // so an existing company row is kept, not overwritten.
                return "INSERT OR IGNORE INTO `CompanyStoriesMaster`(`companyId`,`companyLogo`,`companyName`,`self`,`completed`,`storyUpdatedOn`,`pageNo`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.postInserter = new c_2(db) {
            // Binds title, url and thumbnail to slots 1 to 3. Null fields use the one-argument
            // call.
            @Override
            public void a(androidx.n.a.f statement, Object item) {
                Post post = (Post) item;
                if (post.title == null) {
                    statement.a(1);
                } else {
                    statement.a(1, post.title);
                }
                if (post.url == null) {
                    statement.a(2);
                } else {
                    statement.a(2, post.url);
                }
                if (post.thumbnail == null) {
                    statement.a(3);
                    return;
                }
                statement.a(3, post.thumbnail);
            }

            @Override
            public String a() {
                // A post that clashes with a uniqueness constraint is skipped, not replaced.
                return "INSERT OR IGNORE INTO `PostMaster`(`title`,`url`,`thumbnail`) VALUES (?,?,?)";
            }
        };
        this.storyInserter = new c_2(db) {
            // Binds one Story to slots 1 to 11. Some fields map to differently named columns:
            // expiryOn to expireOn, s3Path to path, storyType to type, totalClapCount to clapCount
            // and totalViewCount to viewCount.
            @Override
            public void a(androidx.n.a.f statement, Object item) {
                Story story = (Story) item;
                if (story.companyId == null) {
                    statement.a(1);
                } else {
                    statement.a(1, story.companyId);
                }
                if (story.storyId == null) {
                    statement.a(2);
                } else {
                    statement.a(2, story.storyId);
                }
                statement.a(3, story.expiryOn);
                if (story.s3Path == null) {
                    statement.a(4);
                } else {
                    statement.a(4, story.s3Path);
                }
                if (story.storyType == null) {
                    statement.a(5);
                } else {
                    statement.a(5, story.storyType);
                }
                if (story.createdOn == null) {
                    statement.a(6);
                } else {
                    statement.a(6, story.createdOn);
                }
                if (story.totalClapCount == null) {
                    statement.a(7);
                } else {
                    statement.a(7, story.totalClapCount);
                }
                if (story.totalViewCount == null) {
                    statement.a(8);
                } else {
                    statement.a(8, story.totalViewCount);
                }
                // The two flags and uploadStatus are primitives and are always bound as numbers.
                // The readers take them back with getInt.
                statement.a(9, story.seenFlag);
                statement.a(10, story.uploadedFlag);
                statement.a(11, story.uploadStatus);
            }

            @Override
            public String a() {
                // If a uniqueness constraint matches a stored row, that row stays as it is,
                // including its seen and uploaded values.
                return "INSERT OR IGNORE INTO `StoryMaster`(`companyId`,`storyId`,`expireOn`,`path`,`type`,`createdOn`,`clapCount`,`viewCount`,`seen`,`uploaded`,`uploadStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.expiredStoriesDeleter = new j(db) {
            @Override
            public String a() {
                // In SQL, companyId != NULL is never true. Binding a null company therefore
                // deletes nothing, and rows whose own companyId is null are never removed by this
                // statement.
                return "delete from StoryMaster where expireOn < ? and companyId!= ?";
            }
        };
        this.companyStoriesDeleter = new j(db) {
            @Override
            public String a() {
                return "delete from CompanyStoriesMaster";
            }
        };
        this.postsDeleter = new j(db) {
            @Override
            public String a() {
                return "delete from PostMaster";
            }
        };
        this.uploadedStoriesDeleter = new j(db) {
            @Override
            public String a() {
                // Only rows with uploaded=1 are removed. companyId = NULL matches no row, so a
                // null id deletes nothing.
                return "delete from StoryMaster where companyId = ? and uploaded=1";
            }
        };
    }

    @Override
    public void insertCompanyStories(List<CompanyStory> companyStories) {

        // g is reached only when the insert does not throw. f sits in finally, so it runs on both
        // paths.
        db.e();
        try {
            companyStoriesInserter.a(companyStories);
            db.g();
        } finally {
            db.f();
        }
    }

    @Override
    public void savePosts(List<Post> posts) {

        // Same e/g/f bracket as insertCompanyStories.
        db.e();
        try {
            postInserter.a(posts);
            db.g();
        } finally {
            db.f();
        }
    }

    @Override
    public void insertStories(List<Story> stories) {

        // Same e/g/f bracket as insertCompanyStories.
        db.e();
        try {
            storyInserter.a(stories);
            db.g();
        } finally {
            db.f();
        }
    }

    @Override
    public void saveCompanyStories(String pageNo, List<CompanyStory> list) {

        // The inserts below repeat the e/g/f bracket inside this one, so they run nested within
        // it. An exception from any of them skips g here.
        db.e();
        try {
            e_2.b(pageNo, "pageNo");
            e_2.b(list, "list");
            insertCompanyStories(list);
            for (CompanyStory companyStory : list) {
                // A company with an empty story list adds no StoryMaster rows. A null stories list
                // would throw at this cast-and-check.
                if (!((Collection) companyStory.stories).isEmpty()) {
                    // Each company's stories pass through assignCompanyId with that company's id
                    // before they are inserted.
                    StoryListKt storyListKt = new StoryListKt();
                    insertStories(storyListKt.assignCompanyId(companyStory.companyId, companyStory.stories));
                }
            }
            db.g();
        } finally {
            db.f();
        }
    }

    @Override
    public CompanyStory findCompanyStory(String companyId, String storyId) {
        CompanyStory companyStory;
        db.e();
        try {
            e_2.b(companyId, "companyId");
            e_2.b(storyId, "storyId");
            // Stories are looked up by storyId through getStoriesForCompany and then set on the
            // company row fetched by companyId.
            List<Story> stories = getStoriesForCompany(storyId);
            companyStory = findCompanyStoryById(companyId);
            companyStory.setStories(stories);
            db.g();
        } finally {
            db.f();
        }

        return companyStory;
    }

    @Override
    public CompanyStory findCompanyStoryByTags(String companyId, List<String> list) {
        CompanyStory companyStory;
        db.e();
        try {
            e_2.b(companyId, "companyId");
            e_2.b(list, "list");
            // The query matches every stored story whose storyId is in the given list.
            List<Story> stories = getStoriesByIds(list);
            companyStory = findCompanyStoryById(companyId);
            companyStory.setStories(stories);
            db.g();
        } finally {
            db.f();
        }

        return companyStory;
    }

    @Override
    public void updateStoryTimestamp(long currentTimeInMillis, String companyId) {
        // The statement is taken before e and handed back in finally, after f, even when execution
        // throws.
        androidx.n.a.f analyticsUpdateTime = expiredStoriesDeleter.b();
        db.e();
        try {
            // This runs the StoryMaster delete. It removes stories with expireOn before
            // currentTimeInMillis, except those of companyId, so both values must use the same
            // time unit.
            analyticsUpdateTime.a(1, currentTimeInMillis);
            if (companyId == null) {
                analyticsUpdateTime.a(2);
            } else {
                analyticsUpdateTime.a(2, companyId);
            }
            analyticsUpdateTime.a();
            db.g();
        } finally {
            db.f();
            expiredStoriesDeleter.a(analyticsUpdateTime);
        }
    }

    @Override
    public void clearCache() {
        // Only PostMaster is cleared. CompanyStoriesMaster and StoryMaster are untouched.
        androidx.n.a.f cacheCount = postsDeleter.b();
        db.e();
        try {
            cacheCount.a();
            db.g();
        } finally {
            db.f();
            postsDeleter.a(cacheCount);
        }
    }

    @Override
    public void deleteStories(String companyId) {
        // Removes only this company's stories with uploaded=1. The company's other stories stay.
        androidx.n.a.f storyCount = uploadedStoriesDeleter.b();
        db.e();
        try {
            if (companyId == null) {
                storyCount.a(1);
            } else {
                storyCount.a(1, companyId);
            }
            storyCount.a();
            db.g();
        } finally {
            db.f();
            uploadedStoriesDeleter.a(storyCount);
        }
    }


    @Override
    public List<CompanyWithStories> getAllCompanyWithStories() {
        // Companies come back with the highest self value first. Their stories are filled in after
        // the loop.
        i companyStoryMappers = i.a("select * from CompanyStoriesMaster order by self desc", 0);
        Cursor cursor = db.a(companyStoryMappers);
        List<CompanyWithStories> infoArray;
        try {
            // Maps each companyId to one list that every result row with that id shares, so
            // attachStories can fill them all in place.
            androidx.b.a_2<String, ArrayList<Story>> companyStoriesMap = new androidx.b.a_2<>();
            int companyId = cursor.getColumnIndexOrThrow("companyId");
            int companyLogo = cursor.getColumnIndexOrThrow("companyLogo");
            int companyName = cursor.getColumnIndexOrThrow("companyName");
            int self = cursor.getColumnIndexOrThrow("self");
            int completed = cursor.getColumnIndexOrThrow("completed");
            int timestamp = cursor.getColumnIndexOrThrow("storyUpdatedOn");
            int pageNo = cursor.getColumnIndexOrThrow("pageNo");
            infoArray = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Object companyStory;
                // A row with every column null yields a null company but still adds an entry to
                // the result.
                if (cursor.isNull(companyId) && cursor.isNull(companyLogo) && cursor.isNull(companyName) && cursor.isNull(self) && cursor.isNull(completed) && cursor.isNull(timestamp) && cursor.isNull(pageNo)) {
                    companyStory = null;
                } else {
                    companyStory = new CompanyStory((byte) 0);
                    ((CompanyStory) companyStory).setCompanyId(cursor.getString(companyId));
                    ((CompanyStory) companyStory).setCompanyLogo(cursor.getString(companyLogo));
                    ((CompanyStory) companyStory).setCompanyName(cursor.getString(companyName));
                    ((CompanyStory) companyStory).selfCount = cursor.getInt(self);
                    ((CompanyStory) companyStory).completedCount = cursor.getInt(completed);
                    ((CompanyStory) companyStory).setStoryUpdatedOn(cursor.getString(timestamp));
                    ((CompanyStory) companyStory).setPageNo(cursor.getString(pageNo));
                }
                CompanyWithStories companyWithStories = new CompanyWithStories((byte) 0);
                // A row with a null companyId gets no list from the map, and its stories field is
                // not assigned here.
                if (!cursor.isNull(companyId)) {
                    String key = cursor.getString(companyId);
                    ArrayList<Story> stories = companyStoriesMap.get(key);
                    if (stories == null) {
                        stories = new ArrayList<>();
                        companyStoriesMap.put(key, stories);
                    }
                    e_2.b(stories, "<set-?>");
                    companyWithStories.stories = stories;
                }
                companyWithStories.company = (CompanyStory) companyStory;
                infoArray.add(companyWithStories);
            }
            // Runs after all rows are read. It adds stories into lists the result entries already
            // hold, so infoArray needs no second pass.
            attachStories(companyStoriesMap);
        } finally {
            cursor.close();
            // Called after the cursor is closed, also when reading throws.
            companyStoryMappers.a();
        }

        return infoArray;
    }

    @Override
    public LiveData<List<Story>> observeStories(String companyId) {
        // companyId = NULL matches no row in SQL, so a null id gives an empty list, not the
        // stories without a company.
        final i stories = i.a("select * from StoryMaster where companyId = ? order by createdOn desc", 1);
        if (companyId == null) {
            // For a null id, slot 1 of e is set to 1 instead of binding a string. The same pattern
            // recurs in every query below.
            stories.e[1] = 1;
        } else {
            stories.a(1, companyId);
        }
        // The list is re-queried on the executor db.b each time StoryMaster is reported changed.
        return new StoryListLiveData(this, db.b, stories).b;
    }

    @Override
    public List<Story> getStoriesForCompany(String storyId) {
        // Matches by storyId, not companyId, so the list holds every stored row with that story
        // id.
        final i story = i.a("select * from StoryMaster where storyId= ?", 1);
        if (storyId == null) {
            story.e[1] = 1;
        } else {
            story.a(1, storyId);
        }

        Cursor cursor = db.a(story);

        List<Story> stories;
        try {
            int companyId = cursor.getColumnIndexOrThrow("companyId");
            int storyId1 = cursor.getColumnIndexOrThrow("storyId");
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
                Story infoArray = new Story((byte) 0);
                infoArray.setCompanyId(cursor.getString(companyId));
                infoArray.setStoryId(cursor.getString(storyId1));
                infoArray.expiryOn = cursor.getLong(expiresOn);
                infoArray.setS3Path(cursor.getString(path));
                infoArray.setStoryType(cursor.getString(type));
                infoArray.setCreatedOn(cursor.getString(createdOn));
                infoArray.setTotalClapCount(cursor.getString(totalClapCount));
                infoArray.setTotalViewCount(cursor.getString(totalViewCount));
                infoArray.seenFlag = cursor.getInt(seen);
                infoArray.uploadedFlag = cursor.getInt(uploaded);
                infoArray.uploadStatus = cursor.getInt(uploadStatus);
                stories.add(infoArray);
            }

        } finally {
            cursor.close();
            story.a();
        }

        return stories;
    }

    @Override
    public List<Story> getStoriesByIds(List<String> storyIds) {

        // The list size is passed to the helper after "in (", and _argCount equals it. For
        // example, three ids fill slots 1, 2 and 3 in list order.
        final StringBuilder _sb = androidx.m.b.a_2.a();

        _sb.append("select * from StoryMaster where storyId in (");
        final int _inputSize = storyIds.size();
        androidx.m.b.a_2.a(_sb, _inputSize);
        _sb.append(")");
        final int _argCount = 0 + _inputSize;
        final i _statement = i.a(_sb.toString(), _argCount);
        int _argIndex = 1;
        for (String _item : storyIds) {
            // A null id sets its slot in e instead of binding. In SQL, NULL never matches inside
            // an IN list.
            if (_item == null) {
                _statement.e[_argIndex] = 1;
            } else {
                _statement.a(_argIndex, _item);
            }
            _argIndex++;
        }


        Cursor cursor = db.a(_statement);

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
                Story _item_1 = new Story((byte) 0);
                _item_1.setCompanyId(cursor.getString(companyId));
                _item_1.setStoryId(cursor.getString(storyId));
                _item_1.expiryOn = cursor.getLong(expiresOn);
                _item_1.setS3Path(cursor.getString(path));
                _item_1.setStoryType(cursor.getString(type));
                _item_1.setCreatedOn(cursor.getString(createdOn));
                _item_1.setTotalClapCount(cursor.getString(totalClapCount));
                _item_1.setTotalViewCount(cursor.getString(totalViewCount));
                _item_1.seenFlag = cursor.getInt(seen);
                _item_1.uploadedFlag = cursor.getInt(uploaded);
                _item_1.uploadStatus = cursor.getInt(uploadStatus);
                stories.add(_item_1);
            }

        } finally {
            cursor.close();
            _statement.a();
        }

        return stories;
    }

    @Override
    public List<Story> getStoriesByDay(String companyId) {

        // Returns only the company's stories with seen=1. A null companyId matches nothing.
        final i story = i.a("select * from StoryMaster where companyId= ? and seen=1", 1);
        if (companyId == null) {
            story.e[1] = 1;
        } else {
            story.a(1, companyId);
        }


        Cursor cursor = db.a(story);

        List<Story> stories;
        try {
            int companyId_ = cursor.getColumnIndexOrThrow("companyId");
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
                Story infoArray = new Story((byte) 0);
                infoArray.setCompanyId(cursor.getString(companyId_));
                infoArray.setStoryId(cursor.getString(storyId));
                infoArray.expiryOn = cursor.getLong(expiresOn);
                infoArray.setS3Path(cursor.getString(path));
                infoArray.setStoryType(cursor.getString(type));
                infoArray.setCreatedOn(cursor.getString(createdOn));
                infoArray.setTotalClapCount(cursor.getString(totalClapCount));
                infoArray.setTotalViewCount(cursor.getString(totalViewCount));
                infoArray.seenFlag = cursor.getInt(seen);
                infoArray.uploadedFlag = cursor.getInt(uploaded);
                infoArray.uploadStatus = cursor.getInt(uploadStatus);
                stories.add(infoArray);
            }

        } finally {
            cursor.close();
            story.a();
        }

        return stories;
    }

    @Override
    public CompanyStory findCompanyStoryById(String companyId) {

        // Only the first matching row is read. The result is null when no row matches.
        final i story = i.a("select * from CompanyStoriesMaster where companyId= ?", 1);
        if (companyId == null) {
            story.e[1] = 1;
        } else {
            story.a(1, companyId);
        }


        Cursor cursor = db.a(story);

        CompanyStory infoArray;
        try {
            int companyId_ = cursor.getColumnIndexOrThrow("companyId");
            int companyLogo = cursor.getColumnIndexOrThrow("companyLogo");
            int companyName = cursor.getColumnIndexOrThrow("companyName");
            int self = cursor.getColumnIndexOrThrow("self");
            int completed = cursor.getColumnIndexOrThrow("completed");
            int timestamp = cursor.getColumnIndexOrThrow("storyUpdatedOn");
            int pageNo = cursor.getColumnIndexOrThrow("pageNo");
            if (cursor.moveToFirst()) {
                infoArray = new CompanyStory((byte) 0);
                infoArray.setCompanyId(cursor.getString(companyId_));
                infoArray.setCompanyLogo(cursor.getString(companyLogo));
                infoArray.setCompanyName(cursor.getString(companyName));
                infoArray.selfCount = cursor.getInt(self);
                infoArray.completedCount = cursor.getInt(completed);
                infoArray.setStoryUpdatedOn(cursor.getString(timestamp));
                infoArray.setPageNo(cursor.getString(pageNo));
            } else {
                infoArray = null;
            }

        } finally {
            cursor.close();
            story.a();
        }

        return infoArray;
    }

    @Override
    public LiveData<List<Post>> observePosts() {
        // The SQL has no ORDER BY, so posts come back in whatever order SQLite returns them.
        final i posts = i.a("select * from PostMaster", 0);
        return new PostListLiveData(this, db.b, posts).b;
    }

    @Override
    public Profile getSplashConfig() {
        // Reads only the first ProfileMaster row and returns null when the table is empty. The
        // column companyMail goes to setEmail and iat goes to setIat.
        final i configCount = i.a("select * from ProfileMaster", 0);
        Cursor cursor = db.a(configCount);
        Profile infoArray;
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
                infoArray = new Profile((byte) 0);
                infoArray.setCompanyId(cursor.getString(companyId));
                infoArray.setLogo(cursor.getString(logo));
                infoArray.setEmail(cursor.getString(email));
                infoArray.setName(cursor.getString(name));
                infoArray.setStatus(cursor.getString(status));
                infoArray.setRole(cursor.getString(role));
                infoArray.setIat(cursor.getString(issuedAt));
                infoArray.setId(cursor.getString(id));
            } else {
                infoArray = null;
            }

        } finally {
            cursor.close();
            configCount.a();
        }

        return infoArray;
    }

    private void attachStories(androidx.b.a_2<String, ArrayList<Story>> companyStoriesMap) {
        // An empty map returns before any query is built.
        if (companyStoriesMap.isEmpty()) {
            return;
        }
        // Companies are queried in chunks of at most 999 keys
        if (companyStoriesMap.size() > 999) {
            androidx.b.a_2<String, ArrayList<Story>> _tmpCpCompanyStories = new androidx.b.a_2<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = companyStoriesMap.size();
            while (_mapIndex < _limit) {
                _tmpCpCompanyStories.put(companyStoriesMap.b(_mapIndex), companyStoriesMap.c(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    attachStories(_tmpCpCompanyStories);
                    _tmpCpCompanyStories = new androidx.b.a_2<>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the final partial chunk. Without it, the last size % 999 keys would get no
            // stories.
            if (_tmpIndex > 0) {
                attachStories(_tmpCpCompanyStories);
            }
            // Returning here keeps the oversized map from ever being bound in one statement.
            return;
        }

        final StringBuilder _stringBuilder = androidx.m.b.a_2.a();
        // The IN list takes one slot per key of this map, which holds at most 999 keys here.
        _stringBuilder.append("SELECT `companyId`,`storyId`,`expireOn`,`path`,`type`,`createdOn`,`clapCount`,`viewCount`,`seen`,`uploaded`,`uploadStatus` FROM `StoryMaster` WHERE `companyId` IN (");
        final int _inputSize = companyStoriesMap.size();
        androidx.m.b.a_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final i _stmt = i.a(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : companyStoriesMap.keySet()) {
            if (_item == null) {
                _stmt.e[_argIndex] = 1;
            } else {
                _stmt.a(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor cursor = db.a(_stmt);
        try {
            // If the result has no companyId column, nothing is attached and the lists stay empty.
            final int _itemKeyIndex = cursor.getColumnIndex("companyId");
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
                // Rows with a null companyId, or with a key not in this map, are skipped.
                if (!cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = cursor.getString(_itemKeyIndex);
                    ArrayList<Story> _tmpRelation = companyStoriesMap.get(_tmpKey);
                    if (_tmpRelation != null) {
                        Story _item_1;
                        _item_1 = new Story((byte) 0);
                        _item_1.setCompanyId(cursor.getString(companyId));
                        _item_1.setStoryId(cursor.getString(storyId));
                        _item_1.expiryOn = cursor.getLong(expiresOn);
                        _item_1.setS3Path(cursor.getString(path));
                        _item_1.setStoryType(cursor.getString(type));
                        _item_1.setCreatedOn(cursor.getString(createdOn));
                        _item_1.setTotalClapCount(cursor.getString(totalClapCount));
                        _item_1.setTotalViewCount(cursor.getString(totalViewCount));
                        _item_1.seenFlag = cursor.getInt(seen);
                        _item_1.uploadedFlag = cursor.getInt(uploaded);
                        _item_1.uploadStatus = cursor.getInt(uploadStatus);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

}
