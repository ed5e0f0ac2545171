package com.bravazo.stories.gallery_picker.data;

import androidx.lifecycle.LiveData;
import androidx.m.c_2;
import androidx.m.f;
import androidx.m.i;
import androidx.m.j;

import java.util.List;

public final class GalleryDaoImpl implements GalleryDao {
    final f database;
    private final c_2 insertAdapter;
    private final j deleteAdapter;

    public GalleryDaoImpl(f database) {
        this.database = database;
        // Placeholders 1 to 10 are bound in the same order as the column list in the INSERT string
        // below, so reordering either side misassigns values.
        this.insertAdapter = new c_2(database) {
            @Override
            public final void a(androidx.n.a.f statement, Object obj) {
                GalleryData galleryData = (GalleryData) obj;
                statement.a(1, galleryData.id);
                // Only columns 2, 3, 9 and 10 can be bound as NULL. The other columns are always
                // given a value.
                if (galleryData.albumName == null) {
                    statement.a(2);
                } else {
                    statement.a(2, galleryData.albumName);
                }
                if (galleryData.photoUri == null) {
                    statement.a(3);
                } else {
                    statement.a(3, galleryData.photoUri);
                }
                statement.a(4, galleryData.albumId);
                // Booleans are stored as 1 or 0, and readers treat any nonzero value as true.
                statement.a(5, (long) (galleryData.isSelected ? 1 : 0));
                statement.a(6, (long) (galleryData.isEnabled ? 1 : 0));
                statement.a(7, galleryData.mediaType);
                statement.a(8, galleryData.duration);
                if (galleryData.dateAdded == null) {
                    statement.a(9);
                } else {
                    statement.a(9, galleryData.dateAdded);
                }
                if (galleryData.thumbnail == null) {
                    statement.a(10);
                } else {
                    statement.a(10, galleryData.thumbnail);
                }
            }

            @Override
            public final String a() {
                // With OR REPLACE, a row that conflicts on a unique key is overwritten instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `GalleryData`(`id`,`albumName`,`photoUri`,`albumId`,`isSelected`,`isEnabled`,`mediaType`,`duration`,`dateAdded`,`thumbnail`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new j(database) {
            @Override
            public final String a() {
                return "delete from GalleryData where mediaType =?";
            }
        };
    }

    @Override
    public final void insertAll(List<GalleryData> list) {
        this.database.e();
        // database.g() is reached only if the whole batch inserts without throwing, while
        // database.f() runs either way.
        try {
            this.insertAdapter.a(list);
            this.database.g();
        } finally {
            this.database.f();
        }
    }

    @Override
    public final void deleteByMediaType(int mediaType) {
        // The statement is taken before the try and passed back to deleteAdapter in finally, after
        // database.f(), even when execution throws.
        androidx.n.a.f statement = this.deleteAdapter.b();
        this.database.e();
        try {
            statement.a(1, mediaType);
            statement.a();
            this.database.g();
        } finally {
            this.database.f();
            this.deleteAdapter.a(statement);
        }
    }

    @Override
    public final LiveData<List<GalleryData>> getPhotos() {
        i query = i.a("select * from GalleryData where mediaType = 1 order by dateAdded desc", 0);
        // The caller gets field b of the new object, not the object itself.
        return new PhotosLiveData(this, this.database.b, query).b;
    }

    @Override
    public final LiveData<List<GalleryData>> getVideos() {
        i query = i.a("select * from GalleryData where mediaType = 3 order by dateAdded desc", 0);
        return new VideosLiveData(this, this.database.b, query).b;
    }

    @Override
    public final LiveData<List<GalleryData>> getAlbums() {
        // This gives one row per distinct albumName, with all NULL names forming one group. SQLite
        // picks which row of each group supplies the other columns.
        i query = i.a("select * from GalleryData group by albumName order by dateAdded desc", 0);
        return new AlbumsLiveData(this, this.database.b, query).b;
    }

    @Override
    public final LiveData<List<GalleryData>> getByAlbum(String albumName) {
        i query = i.a("select * from GalleryData where albumName=? order by dateAdded desc", 1);
        // With a NULL album, "albumName=?" matches no rows, because NULL never equals anything in
        // SQL, so the list comes back empty.
        if (albumName == null) {
            // marks argument 1 as bound to NULL
            query.e[1] = 1;
        } else {
            query.a(1, albumName);
        }
        return new AlbumLiveData(this, this.database.b, query).b;
    }
}
