/*
 * Room data access for the GalleryData table: one batch insert, two delete statements, and four
 * reads that each return a LiveData. The constructor builds the insert adapter and both reusable
 * delete statements once per DAO. Every write opens a transaction and ends it in finally. Each
 * read acquires a new RoomSQLiteQuery and wraps it in its own ComputableLiveData subclass, which
 * uses this DAO's database field to run the query and to watch the table, so writes made through
 * this class make active reads run their queries again.
 */
package com.bravazo.stories.gallery_picker.data;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.List;

public final class GalleryDaoImpl implements GalleryDao {
    /**
     * Package-visible so the LiveData classes can run their queries and reach the invalidation
     * tracker through this DAO.
     */
    final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;
    private final SharedSQLiteStatement deleteByMediaTypeStatement;
    private final SharedSQLiteStatement deleteAlbumStatement;

    public GalleryDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binds one GalleryData per row into the prepared INSERT. Bind indexes 1 to 10 follow the
        // column list in createQuery, so the two must change together.
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
                GalleryData galleryData = (GalleryData) obj;
                statement.bindLong(1, galleryData.id);
                // Null strings are bound as NULL explicitly rather than passed to bindString.
                if (galleryData.albumName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, galleryData.albumName);
                }
                if (galleryData.photoUri == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, galleryData.photoUri);
                }
                statement.bindLong(4, galleryData.albumId);
                // Booleans are written as 1 or 0, which the LiveData readers turn back with != 0.
                statement.bindLong(5, galleryData.isSelected ? 1 : 0);
                statement.bindLong(6, galleryData.isEnabled ? 1 : 0);
                statement.bindLong(7, galleryData.mediaType);
                statement.bindLong(8, galleryData.duration);
                if (galleryData.dateAdded == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, galleryData.dateAdded);
                }
                if (galleryData.thumbnail == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, galleryData.thumbnail);
                }
            }

            @Override
            public final String createQuery() {
                // OR REPLACE makes a row that conflicts on a unique or primary key replace the
                // stored one instead of failing, so storing the same items again does not throw.
                return "INSERT OR REPLACE INTO `GalleryData`(`id`,`albumName`,`photoUri`,`albumId`,`isSelected`,`isEnabled`,`mediaType`,`duration`,`dateAdded`,`thumbnail`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // A shared statement compiles its SQL once. acquire() hands it out and release() returns
        // it for the next call.
        this.deleteByMediaTypeStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                return "delete from GalleryData where mediaType =?";
            }
        };
        this.deleteAlbumStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                return "delete from GalleryData where albumId = ?";
            }
        };
    }

    @Override
    public final void insertAll(List<GalleryData> list) {
        this.database.beginTransaction();
        // setTransactionSuccessful() is reached only if the whole batch inserts without throwing, while
        // endTransaction() runs either way.
        try {
            // An empty list runs an empty transaction and writes nothing.
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void deleteByMediaType(int mediaType) {
        // The statement is taken before the try and passed back to deleteByMediaTypeStatement in
        // finally, after endTransaction(), even when execution throws.
        androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteByMediaTypeStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.bindLong(1, mediaType);
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByMediaTypeStatement.release(statement);
        }
    }

    /**
     * Removes the rows of one album (MediaStore bucket) before its items are stored again.
     */
    @Override
    public final void deleteAlbum(int albumId) {
        // Follows the same acquire, transaction and release order as deleteByMediaType. For
        // albumId 7, every row whose albumId is 7 goes in one statement.
        androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteAlbumStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.bindLong(1, albumId);
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAlbumStatement.release(statement);
        }
    }

    @Override
    public final LiveData<List<GalleryData>> getPhotos() {
        // The 0 tells Room the SQL has no ? placeholders. Only rows with mediaType 1 are returned,
        // newest dateAdded first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from GalleryData where mediaType = 1 order by dateAdded desc", 0);
        // The caller gets the LiveData of the new object, not the object itself.
        return new PhotosLiveData(this, this.database.getQueryExecutor(), query).getLiveData();
    }

    @Override
    public final LiveData<List<GalleryData>> getVideos() {
        // Same shape as getPhotos, but it filters on mediaType 3.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from GalleryData where mediaType = 3 order by dateAdded desc", 0);
        return new VideosLiveData(this, this.database.getQueryExecutor(), query).getLiveData();
    }

    @Override
    public final LiveData<List<GalleryData>> getAlbums() {
        // group by albumName leaves one row per distinct name, and rows with a null name form one
        // group of their own. SQLite fills the other columns from a single row of each group, so
        // id, photoUri and dateAdded come from one item of that album, and albums are ordered by
        // that item's dateAdded.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from GalleryData group by albumName order by dateAdded desc", 0);
        return new AlbumsLiveData(this, this.database.getQueryExecutor(), query).getLiveData();
    }

    @Override
    public final LiveData<List<GalleryData>> getByAlbum(String albumName) {
        // The 1 declares the one placeholder, which is bound just below before the LiveData is
        // built.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from GalleryData where albumName=? order by dateAdded desc", 1);
        // A null name still binds, but albumName = NULL is never true in SQL, so that LiveData
        // yields an empty list.
        if (albumName == null) {
            // marks argument 1 as bound to NULL
            query.bindNull(1);
        } else {
            query.bindString(1, albumName);
        }
        return new AlbumLiveData(this, this.database.getQueryExecutor(), query).getLiveData();
    }
}
