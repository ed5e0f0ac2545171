package com.bravazo.stories.data;

import com.bravazo.stories.camera.model.CameraStore;
import com.bravazo.stories.camera.model.StoryMasterDaoImpl;
import com.bravazo.stories.gallery_picker.data.GalleryDao;
import com.bravazo.stories.gallery_picker.data.GalleryDao2;
import com.bravazo.stories.home.db.StoryDaoImpl;
import com.bravazo.stories.home.db.StoryStore;
import com.bravazo.stories.settings.model.ProfileSource;
import com.bravazo.stories.settings.model.SettingsDaoImpl;
import com.bravazo.stories.splash.api.ProfileMasterDao;
import com.bravazo.stories.splash.api.ProfileStore;
import com.bravazo.stories.story_info.dao.ClappedUsersDaoImpl;
import com.bravazo.stories.story_info.dao.StoryInfoCache;
import com.bravazo.stories.story_view.model.StoryViewDaoImpl;
import com.bravazo.stories.story_view.model.StoryViewedListener;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Seven tables appear in five places: the CREATE and DROP statements, the shape checks, the table
 * list in a(), and the DELETEs in b(). Adding or renaming a table means changing all five, or one
 * of them silently leaves it out.
 */
public final class LocalDatabase_Impl extends LocalDatabase {
  /**
   * volatile lets the unlocked first read in each getter see a fully built object written by
   * another thread.
   */
  private volatile GalleryDao galleryDao;

  private volatile StoryViewedListener storyDao;

  private volatile StoryStore homeDao;

  private volatile ProfileStore profileDao;

  private volatile ProfileSource settingsDao;

  private volatile StoryInfoCache storyInfoDao;

  private volatile CameraStore cameraDao;

  @Override
  public final androidx.n.a.c_2 b(androidx.m.a_2 config) {
    // The first string after the callback must stay identical to the value inserted into
    // room_master_table in b(db).
    final androidx.m.h _openHelper = new androidx.m.h(config, new androidx.m.h.a_2(6) {
      @Override
      public final void b(androidx.n.a.b_2 db) {
        db.c("CREATE TABLE IF NOT EXISTS `GalleryData` (`id` INTEGER NOT NULL, `albumName` TEXT NOT NULL, `photoUri` TEXT NOT NULL, `albumId` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `mediaType` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `dateAdded` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The composite key allows the same storyId under different companyIds. A second row with
        // the same pair conflicts instead of adding a duplicate.
        db.c("CREATE TABLE IF NOT EXISTS `StoryMaster` (`companyId` TEXT NOT NULL, `storyId` TEXT NOT NULL, `expireOn` INTEGER NOT NULL, `path` TEXT NOT NULL, `type` TEXT NOT NULL, `createdOn` TEXT NOT NULL, `clapCount` TEXT NOT NULL, `viewCount` TEXT NOT NULL, `seen` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL, `uploadStatus` INTEGER NOT NULL, PRIMARY KEY(`companyId`, `storyId`))");
        db.c("CREATE TABLE IF NOT EXISTS `CompanyStoriesMaster` (`companyId` TEXT NOT NULL, `companyLogo` TEXT NOT NULL, `companyName` TEXT NOT NULL, `self` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `storyUpdatedOn` TEXT NOT NULL, `pageNo` TEXT NOT NULL, PRIMARY KEY(`companyId`))");
        db.c("CREATE TABLE IF NOT EXISTS `PostMaster` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, PRIMARY KEY(`title`, `url`))");
        db.c("CREATE TABLE IF NOT EXISTS `ProfileMaster` (`companyId` TEXT NOT NULL, `logo` TEXT NOT NULL, `companyMail` TEXT NOT NULL, `companyName` TEXT NOT NULL, `status` TEXT NOT NULL, `role` TEXT NOT NULL, `iat` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`companyId`))");
        db.c("CREATE TABLE IF NOT EXISTS `StoryClappedUsers` (`storyId` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `designation` TEXT NOT NULL, `companyName` TEXT NOT NULL, `clapCount` INTEGER NOT NULL, PRIMARY KEY(`storyId`, `id`))");
        // filePath alone is the key, so two pending rows can never share a file path.
        db.c("CREATE TABLE IF NOT EXISTS `CreateStoryMaster` (`mediaType` INTEGER NOT NULL, `processed` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `createdOn` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL, `masterId` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `uploadStatus` INTEGER NOT NULL, PRIMARY KEY(`filePath`))");
        db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under this fixed id, overwriting it instead of
        // failing when the statement runs again.
        db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"938e444ba236034b137749607835f177\")");
      }

      @Override
      public final void a(androidx.n.a.b_2 db) {
        db.c("DROP TABLE IF EXISTS `GalleryData`");
        db.c("DROP TABLE IF EXISTS `StoryMaster`");
        db.c("DROP TABLE IF EXISTS `CompanyStoriesMaster`");
        db.c("DROP TABLE IF EXISTS `PostMaster`");
        db.c("DROP TABLE IF EXISTS `ProfileMaster`");
        db.c("DROP TABLE IF EXISTS `StoryClappedUsers`");
        db.c("DROP TABLE IF EXISTS `CreateStoryMaster`");
      }

      @Override
      public final void a() {
        if (LocalDatabase_Impl.this.f_3 != null) {
          final int size = LocalDatabase_Impl.this.f_3.size();
          for (int i = 0; i < size; i++) {
            LocalDatabase_Impl.this.f_3.get(i);
          }
        }
      }

      @Override
      public final void c(androidx.n.a.b_2 db) {
        // The handle is stored before anything else runs, so code reached from the calls below can
        // already read it from the field.
        LocalDatabase_Impl.this.a = db;
        LocalDatabase_Impl.this.a(db);
        if (LocalDatabase_Impl.this.f_3 != null) {
          final int size = LocalDatabase_Impl.this.f_3.size();
          for (int i = 0; i < size; i++) {
            LocalDatabase_Impl.this.f_3.get(i).a(db);
          }
        }
      }

      @Override
      public final void d(androidx.n.a.b_2 db) {
        // The capacity equals the column count, 10. In each entry the boolean is true for every
        // column, matching NOT NULL throughout the CREATE statements. The last number is the
        // column's place in PRIMARY KEY, and 0 means the column is outside it.
        final HashMap<String, androidx.m.b.b_2.a_2> _columnsGalleryData = new HashMap<String, androidx.m.b.b_2.a_2>(10);
        _columnsGalleryData.put("id", new androidx.m.b.b_2.a_2("id", "INTEGER", true, 1));
        _columnsGalleryData.put("albumName", new androidx.m.b.b_2.a_2("albumName", "TEXT", true, 0));
        _columnsGalleryData.put("photoUri", new androidx.m.b.b_2.a_2("photoUri", "TEXT", true, 0));
        _columnsGalleryData.put("albumId", new androidx.m.b.b_2.a_2("albumId", "INTEGER", true, 0));
        _columnsGalleryData.put("isSelected", new androidx.m.b.b_2.a_2("isSelected", "INTEGER", true, 0));
        _columnsGalleryData.put("isEnabled", new androidx.m.b.b_2.a_2("isEnabled", "INTEGER", true, 0));
        _columnsGalleryData.put("mediaType", new androidx.m.b.b_2.a_2("mediaType", "INTEGER", true, 0));
        _columnsGalleryData.put("duration", new androidx.m.b.b_2.a_2("duration", "INTEGER", true, 0));
        _columnsGalleryData.put("dateAdded", new androidx.m.b.b_2.a_2("dateAdded", "TEXT", true, 0));
        _columnsGalleryData.put("thumbnail", new androidx.m.b.b_2.a_2("thumbnail", "TEXT", true, 0));
        // The empty foreign-key and index sets mean an index or foreign key added by hand to the
        // file makes this check fail.
        final HashSet<androidx.m.b.b_2.b_3> _foreignKeysGalleryData = new HashSet<androidx.m.b.b_2.b_3>(0);
        final HashSet<androidx.m.b.b_2.d_2> _indicesGalleryData = new HashSet<androidx.m.b.b_2.d_2>(0);
        final androidx.m.b.b_2 _infoGalleryData = new androidx.m.b.b_2("GalleryData", _columnsGalleryData, _foreignKeysGalleryData, _indicesGalleryData);
        final androidx.m.b.b_2 _existingGalleryData = androidx.m.b.b_2.a(db, "GalleryData");
        if (!_infoGalleryData.equals(_existingGalleryData)) {
          throw new IllegalStateException("Migration didn't properly handle GalleryData(com.bravazo.stories.gallery_picker.data.GalleryData).\n"
                  + " Expected:\n" + _infoGalleryData + "\n"
                  + " Found:\n" + _existingGalleryData);
        }
        final HashMap<String, androidx.m.b.b_2.a_2> _columnsStoryMaster = new HashMap<String, androidx.m.b.b_2.a_2>(11);
        // The positions 1 and 2 follow the order in PRIMARY KEY(`companyId`, `storyId`). Swapping
        // them in only one of the two places fails the check.
        _columnsStoryMaster.put("companyId", new androidx.m.b.b_2.a_2("companyId", "TEXT", true, 1));
        _columnsStoryMaster.put("storyId", new androidx.m.b.b_2.a_2("storyId", "TEXT", true, 2));
        _columnsStoryMaster.put("expireOn", new androidx.m.b.b_2.a_2("expireOn", "INTEGER", true, 0));
        _columnsStoryMaster.put("path", new androidx.m.b.b_2.a_2("path", "TEXT", true, 0));
        _columnsStoryMaster.put("type", new androidx.m.b.b_2.a_2("type", "TEXT", true, 0));
        _columnsStoryMaster.put("createdOn", new androidx.m.b.b_2.a_2("createdOn", "TEXT", true, 0));
        // clapCount is TEXT in this table but INTEGER in StoryClappedUsers. Each table is checked
        // on its own, so the two types cannot be unified by editing just one side.
        _columnsStoryMaster.put("clapCount", new androidx.m.b.b_2.a_2("clapCount", "TEXT", true, 0));
        _columnsStoryMaster.put("viewCount", new androidx.m.b.b_2.a_2("viewCount", "TEXT", true, 0));
        _columnsStoryMaster.put("seen", new androidx.m.b.b_2.a_2("seen", "INTEGER", true, 0));
        _columnsStoryMaster.put("uploaded", new androidx.m.b.b_2.a_2("uploaded", "INTEGER", true, 0));
        _columnsStoryMaster.put("uploadStatus", new androidx.m.b.b_2.a_2("uploadStatus", "INTEGER", true, 0));
        final HashSet<androidx.m.b.b_2.b_3> _foreignKeysStoryMaster = new HashSet<androidx.m.b.b_2.b_3>(0);
        final HashSet<androidx.m.b.b_2.d_2> _indicesStoryMaster = new HashSet<androidx.m.b.b_2.d_2>(0);
        final androidx.m.b.b_2 _infoStoryMaster = new androidx.m.b.b_2("StoryMaster", _columnsStoryMaster, _foreignKeysStoryMaster, _indicesStoryMaster);
        final androidx.m.b.b_2 _existingStoryMaster = androidx.m.b.b_2.a(db, "StoryMaster");
        if (!_infoStoryMaster.equals(_existingStoryMaster)) {
          throw new IllegalStateException("Migration didn't properly handle StoryMaster(com.bravazo.stories.story_view.data.Story).\n"
                  + " Expected:\n" + _infoStoryMaster + "\n"
                  + " Found:\n" + _existingStoryMaster);
        }
        final HashMap<String, androidx.m.b.b_2.a_2> _columnsCompanyStoriesMaster = new HashMap<String, androidx.m.b.b_2.a_2>(7);
        _columnsCompanyStoriesMaster.put("companyId", new androidx.m.b.b_2.a_2("companyId", "TEXT", true, 1));
        _columnsCompanyStoriesMaster.put("companyLogo", new androidx.m.b.b_2.a_2("companyLogo", "TEXT", true, 0));
        _columnsCompanyStoriesMaster.put("companyName", new androidx.m.b.b_2.a_2("companyName", "TEXT", true, 0));
        _columnsCompanyStoriesMaster.put("self", new androidx.m.b.b_2.a_2("self", "INTEGER", true, 0));
        _columnsCompanyStoriesMaster.put("completed", new androidx.m.b.b_2.a_2("completed", "INTEGER", true, 0));
        _columnsCompanyStoriesMaster.put("storyUpdatedOn", new androidx.m.b.b_2.a_2("storyUpdatedOn", "TEXT", true, 0));
        _columnsCompanyStoriesMaster.put("pageNo", new androidx.m.b.b_2.a_2("pageNo", "TEXT", true, 0));
        final HashSet<androidx.m.b.b_2.b_3> _foreignKeysCompanyStoriesMaster = new HashSet<androidx.m.b.b_2.b_3>(0);
        final HashSet<androidx.m.b.b_2.d_2> _indicesCompanyStoriesMaster = new HashSet<androidx.m.b.b_2.d_2>(0);
        final androidx.m.b.b_2 _infoCompanyStoriesMaster = new androidx.m.b.b_2("CompanyStoriesMaster", _columnsCompanyStoriesMaster, _foreignKeysCompanyStoriesMaster, _indicesCompanyStoriesMaster);
        final androidx.m.b.b_2 _existingCompanyStoriesMaster = androidx.m.b.b_2.a(db, "CompanyStoriesMaster");
        if (!_infoCompanyStoriesMaster.equals(_existingCompanyStoriesMaster)) {
          throw new IllegalStateException("Migration didn't properly handle CompanyStoriesMaster(com.bravazo.stories.story_view.data.CompanyStory).\n"
                  + " Expected:\n" + _infoCompanyStoriesMaster + "\n"
                  + " Found:\n" + _existingCompanyStoriesMaster);
        }
        final HashMap<String, androidx.m.b.b_2.a_2> _columnsPostMaster = new HashMap<String, androidx.m.b.b_2.a_2>(3);
        _columnsPostMaster.put("title", new androidx.m.b.b_2.a_2("title", "TEXT", true, 1));
        _columnsPostMaster.put("url", new androidx.m.b.b_2.a_2("url", "TEXT", true, 2));
        _columnsPostMaster.put("thumbnail", new androidx.m.b.b_2.a_2("thumbnail", "TEXT", true, 0));
        final HashSet<androidx.m.b.b_2.b_3> _foreignKeysPostMaster = new HashSet<androidx.m.b.b_2.b_3>(0);
        final HashSet<androidx.m.b.b_2.d_2> _indicesPostMaster = new HashSet<androidx.m.b.b_2.d_2>(0);
        final androidx.m.b.b_2 _infoPostMaster = new androidx.m.b.b_2("PostMaster", _columnsPostMaster, _foreignKeysPostMaster, _indicesPostMaster);
        final androidx.m.b.b_2 _existingPostMaster = androidx.m.b.b_2.a(db, "PostMaster");
        if (!_infoPostMaster.equals(_existingPostMaster)) {
          throw new IllegalStateException("Migration didn't properly handle PostMaster(com.bravazo.stories.home.data.Post).\n"
                  + " Expected:\n" + _infoPostMaster + "\n"
                  + " Found:\n" + _existingPostMaster);
        }
        final HashMap<String, androidx.m.b.b_2.a_2> _columnsProfileMaster = new HashMap<String, androidx.m.b.b_2.a_2>(8);
        _columnsProfileMaster.put("companyId", new androidx.m.b.b_2.a_2("companyId", "TEXT", true, 1));
        _columnsProfileMaster.put("logo", new androidx.m.b.b_2.a_2("logo", "TEXT", true, 0));
        _columnsProfileMaster.put("companyMail", new androidx.m.b.b_2.a_2("companyMail", "TEXT", true, 0));
        _columnsProfileMaster.put("companyName", new androidx.m.b.b_2.a_2("companyName", "TEXT", true, 0));
        _columnsProfileMaster.put("status", new androidx.m.b.b_2.a_2("status", "TEXT", true, 0));
        _columnsProfileMaster.put("role", new androidx.m.b.b_2.a_2("role", "TEXT", true, 0));
        _columnsProfileMaster.put("iat", new androidx.m.b.b_2.a_2("iat", "TEXT", true, 0));
        _columnsProfileMaster.put("id", new androidx.m.b.b_2.a_2("id", "TEXT", true, 0));
        final HashSet<androidx.m.b.b_2.b_3> _foreignKeysProfileMaster = new HashSet<androidx.m.b.b_2.b_3>(0);
        final HashSet<androidx.m.b.b_2.d_2> _indicesProfileMaster = new HashSet<androidx.m.b.b_2.d_2>(0);
        final androidx.m.b.b_2 _infoProfileMaster = new androidx.m.b.b_2("ProfileMaster", _columnsProfileMaster, _foreignKeysProfileMaster, _indicesProfileMaster);
        final androidx.m.b.b_2 _existingProfileMaster = androidx.m.b.b_2.a(db, "ProfileMaster");
        if (!_infoProfileMaster.equals(_existingProfileMaster)) {
          throw new IllegalStateException("Migration didn't properly handle ProfileMaster(com.bravazo.stories.splash.data.Profile).\n"
                  + " Expected:\n" + _infoProfileMaster + "\n"
                  + " Found:\n" + _existingProfileMaster);
        }
        final HashMap<String, androidx.m.b.b_2.a_2> _columnsStoryClappedUsers = new HashMap<String, androidx.m.b.b_2.a_2>(7);
        _columnsStoryClappedUsers.put("storyId", new androidx.m.b.b_2.a_2("storyId", "TEXT", true, 1));
        _columnsStoryClappedUsers.put("id", new androidx.m.b.b_2.a_2("id", "TEXT", true, 2));
        _columnsStoryClappedUsers.put("name", new androidx.m.b.b_2.a_2("name", "TEXT", true, 0));
        _columnsStoryClappedUsers.put("thumbnail", new androidx.m.b.b_2.a_2("thumbnail", "TEXT", true, 0));
        _columnsStoryClappedUsers.put("designation", new androidx.m.b.b_2.a_2("designation", "TEXT", true, 0));
        _columnsStoryClappedUsers.put("companyName", new androidx.m.b.b_2.a_2("companyName", "TEXT", true, 0));
        _columnsStoryClappedUsers.put("clapCount", new androidx.m.b.b_2.a_2("clapCount", "INTEGER", true, 0));
        final HashSet<androidx.m.b.b_2.b_3> _foreignKeysStoryClappedUsers = new HashSet<androidx.m.b.b_2.b_3>(0);
        final HashSet<androidx.m.b.b_2.d_2> _indicesStoryClappedUsers = new HashSet<androidx.m.b.b_2.d_2>(0);
        final androidx.m.b.b_2 _infoStoryClappedUsers = new androidx.m.b.b_2("StoryClappedUsers", _columnsStoryClappedUsers, _foreignKeysStoryClappedUsers, _indicesStoryClappedUsers);
        final androidx.m.b.b_2 _existingStoryClappedUsers = androidx.m.b.b_2.a(db, "StoryClappedUsers");
        if (!_infoStoryClappedUsers.equals(_existingStoryClappedUsers)) {
          throw new IllegalStateException("Migration didn't properly handle StoryClappedUsers(com.bravazo.stories.story_info.data.Candidate).\n"
                  + " Expected:\n" + _infoStoryClappedUsers + "\n"
                  + " Found:\n" + _existingStoryClappedUsers);
        }
        final HashMap<String, androidx.m.b.b_2.a_2> _columnsCreateStoryMaster = new HashMap<String, androidx.m.b.b_2.a_2>(8);
        _columnsCreateStoryMaster.put("mediaType", new androidx.m.b.b_2.a_2("mediaType", "INTEGER", true, 0));
        _columnsCreateStoryMaster.put("processed", new androidx.m.b.b_2.a_2("processed", "INTEGER", true, 0));
        // filePath is listed third but has key position 1. Map insertion order is irrelevant, and
        // only the number ties a column to the key.
        _columnsCreateStoryMaster.put("filePath", new androidx.m.b.b_2.a_2("filePath", "TEXT", true, 1));
        _columnsCreateStoryMaster.put("createdOn", new androidx.m.b.b_2.a_2("createdOn", "INTEGER", true, 0));
        _columnsCreateStoryMaster.put("uploaded", new androidx.m.b.b_2.a_2("uploaded", "INTEGER", true, 0));
        _columnsCreateStoryMaster.put("masterId", new androidx.m.b.b_2.a_2("masterId", "INTEGER", true, 0));
        _columnsCreateStoryMaster.put("sequence", new androidx.m.b.b_2.a_2("sequence", "INTEGER", true, 0));
        _columnsCreateStoryMaster.put("uploadStatus", new androidx.m.b.b_2.a_2("uploadStatus", "INTEGER", true, 0));
        final HashSet<androidx.m.b.b_2.b_3> _foreignKeysCreateStoryMaster = new HashSet<androidx.m.b.b_2.b_3>(0);
        final HashSet<androidx.m.b.b_2.d_2> _indicesCreateStoryMaster = new HashSet<androidx.m.b.b_2.d_2>(0);
        final androidx.m.b.b_2 _infoCreateStoryMaster = new androidx.m.b.b_2("CreateStoryMaster", _columnsCreateStoryMaster, _foreignKeysCreateStoryMaster, _indicesCreateStoryMaster);
        final androidx.m.b.b_2 _existingCreateStoryMaster = androidx.m.b.b_2.a(db, "CreateStoryMaster");
        if (!_infoCreateStoryMaster.equals(_existingCreateStoryMaster)) {
          throw new IllegalStateException("Migration didn't properly handle CreateStoryMaster(com.bravazo.stories.camera.data.CameraResult).\n"
                  + " Expected:\n" + _infoCreateStoryMaster + "\n"
                  + " Found:\n" + _existingCreateStoryMaster);
        }
      }
    }, "938e444ba236034b137749607835f177", "503f67e8d9d6706630e471e6e26168ca");
    // The helper built above goes into this configuration, so its create, drop, open and check
    // steps are the ones used for this database.
    final androidx.n.a.c_2.b_2.a_2 _sqliteConfigBuilder = androidx.n.a.c_2.b_2.a(config.b);
    _sqliteConfigBuilder.b = config.c;
    _sqliteConfigBuilder.c = _openHelper;
    final androidx.n.a.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final androidx.n.a.c_2 _db = config.a.a(_sqliteConfig);
    return _db;
  }

  @Override
  public final androidx.m.d_2 a() {
    // These names must be the same seven tables created in b(db).
    return new androidx.m.d_2(this, "GalleryData","StoryMaster","CompanyStoriesMaster","PostMaster","ProfileMaster","StoryClappedUsers","CreateStoryMaster");
  }

  @Override
  public void b(){
    super.d();
    final androidx.n.a.b_2 _db = c.a();
    try {
      super.e();
      _db.c("DELETE FROM `GalleryData`");
      _db.c("DELETE FROM `StoryMaster`");
      _db.c("DELETE FROM `CompanyStoriesMaster`");
      _db.c("DELETE FROM `PostMaster`");
      _db.c("DELETE FROM `ProfileMaster`");
      _db.c("DELETE FROM `StoryClappedUsers`");
      _db.c("DELETE FROM `CreateStoryMaster`");
      // Reached only if all seven DELETEs succeed. A failure part-way skips this and goes straight
      // to the finally block.
      super.g();
    } finally {
      // This is in finally, so it runs whether or not a DELETE throws.
      super.f();
      // FULL checkpointing copies the write-ahead log back into the main database file. The
      // returned cursor is closed at once because only the side effect is wanted.
      _db.b("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM rebuilds the file so that pages freed by the deletes are given back. It is skipped
      // whenever _db.d() returns true.
      if (!_db.d()) {
        _db.c("VACUUM");
      }
    }
  }

  /**
   * Lazily creates one instance per database object. The first null check avoids locking once the
   * field is set. The second check, under the lock on this, stops two threads that both saw null
   * from each creating an instance. The other getters below follow the same rule.
   */
  @Override
  public GalleryDao galleryPickerDao() {
    if (galleryDao != null) {
      return galleryDao;
    } else {
      synchronized(this) {
        if(galleryDao == null) {
          galleryDao = new GalleryDao2(this);
        }
        return galleryDao;
      }
    }
  }

  @Override
  public StoryViewedListener storyViewDao() {
    if (storyDao != null) {
      return storyDao;
    } else {
      synchronized(this) {
        if(storyDao == null) {
          storyDao = new StoryViewDaoImpl(this);
        }
        return storyDao;
      }
    }
  }

  @Override
  public StoryStore homeDao() {
    if (homeDao != null) {
      return homeDao;
    } else {
      synchronized(this) {
        if(homeDao == null) {
          homeDao = new StoryDaoImpl(this);
        }
        return homeDao;
      }
    }
  }

  @Override
  public ProfileStore splashDao() {
    if (profileDao != null) {
      return profileDao;
    } else {
      synchronized(this) {
        if(profileDao == null) {
          profileDao = new ProfileMasterDao(this);
        }
        return profileDao;
      }
    }
  }

  @Override
  public ProfileSource settingsDao() {
    if (settingsDao != null) {
      return settingsDao;
    } else {
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = new SettingsDaoImpl(this);
        }
        return settingsDao;
      }
    }
  }

  @Override
  public StoryInfoCache storyInfoDao() {
    if (storyInfoDao != null) {
      return storyInfoDao;
    } else {
      synchronized(this) {
        if(storyInfoDao == null) {
          storyInfoDao = new ClappedUsersDaoImpl(this);
        }
        return storyInfoDao;
      }
    }
  }

  @Override
  public CameraStore cameraDao() {
    if (cameraDao != null) {
      return cameraDao;
    } else {
      synchronized(this) {
        if(cameraDao == null) {
          cameraDao = new StoryMasterDaoImpl(this);
        }
        return cameraDao;
      }
    }
  }
}
