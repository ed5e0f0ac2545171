/*
 * Supplies the database's SQLite open helper, change tracker, table wipe and seven data-access
 * objects. createOpenHelper wraps a RoomOpenHelper whose delegate creates, drops and checks the
 * seven tables and forwards create and open events to any registered callbacks. onOpen also stores
 * the connection in mDatabase and starts invalidation tracking on it. clearAllTables empties every
 * table in one transaction and then checkpoints and compacts the file. Each DAO getter builds its
 * implementation at most once, passing this database, and returns that same instance on every
 * later call.
 */
package com.bravazo.stories.data;

import com.bravazo.stories.camera.model.CameraStore;
import com.bravazo.stories.camera.model.StoryMasterDaoImpl;
import com.bravazo.stories.gallery_picker.data.GalleryDao;
import com.bravazo.stories.gallery_picker.data.GalleryDaoImpl;
import com.bravazo.stories.home.db.StoryDaoImpl;
import com.bravazo.stories.home.db.StoryStore;
import com.bravazo.stories.settings.model.ProfileSource;
import com.bravazo.stories.settings.model.SettingsDaoImpl;
import com.bravazo.stories.splash.api.ProfileMasterDao;
import com.bravazo.stories.splash.api.ProfileStore;
import com.bravazo.stories.story_info.dao.ClappedUsersDaoImpl;
import com.bravazo.stories.story_info.dao.StoryInfoCache;
import com.bravazo.stories.story_view.model.StoryViewDaoImpl;
import com.bravazo.stories.story_view.model.StoryViewDao;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Seven tables appear in five places: the CREATE and DROP statements, the shape checks, the table
 * list in createInvalidationTracker(), and the DELETEs in clearAllTables(). Adding or renaming a table means changing all five, or one
 * of them silently leaves it out.
 */
public final class LocalDatabase_Impl extends LocalDatabase {
  /**
   * Each DAO field starts null and is assigned at most once, inside its getter's lock. volatile
   * lets the getter's unlocked first read see an instance that another thread finished assigning.
   */
  private volatile GalleryDao galleryDao;

  private volatile StoryViewDao storyViewDao;

  private volatile StoryStore homeDao;

  /**
   * Filled by splashDao(), not by a getter named after the field, and holds a ProfileMasterDao.
   */
  private volatile ProfileStore profileDao;

  /**
   * Filled by settingsDao() with a SettingsDaoImpl, exposed only as ProfileSource.
   */
  private volatile ProfileSource settingsDao;

  private volatile StoryInfoCache storyInfoDao;

  /**
   * Filled by cameraDao() with a StoryMasterDaoImpl, exposed only as CameraStore.
   */
  private volatile CameraStore cameraDao;

  /**
   * Wires the schema callbacks into a SupportSQLiteOpenHelper. The 6 passed to the delegate is the
   * schema version RoomOpenHelper works with, and the two strings after the delegate are the
   * hashes it checks the file against.
   */
  @Override
  public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // The first string after the callback must stay identical to the value inserted into
    // room_master_table in createAllTables(db).
    final androidx.room.RoomOpenHelper _openHelper = new androidx.room.RoomOpenHelper(config, new androidx.room.RoomOpenHelper.Delegate(6) {
      // Creates the seven tables, then the one-row master table. IF NOT EXISTS stops a statement
      // from failing when its table is already there, but such a table keeps whatever shape it
      // had.
      @Override
      public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Single-column key on id. Every column is NOT NULL, which is why each Column for this
        // table in validateMigration passes true as its third argument.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GalleryData` (`id` INTEGER NOT NULL, `albumName` TEXT NOT NULL, `photoUri` TEXT NOT NULL, `albumId` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `mediaType` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `dateAdded` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Composite key (companyId, storyId): the same storyId may appear under different
        // companyId values, and only a repeat of the whole pair conflicts. clapCount and viewCount
        // are TEXT here and must stay TEXT in the shape check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StoryMaster` (`companyId` TEXT NOT NULL, `storyId` TEXT NOT NULL, `expireOn` INTEGER NOT NULL, `path` TEXT NOT NULL, `type` TEXT NOT NULL, `createdOn` TEXT NOT NULL, `clapCount` TEXT NOT NULL, `viewCount` TEXT NOT NULL, `seen` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL, `uploadStatus` INTEGER NOT NULL, PRIMARY KEY(`companyId`, `storyId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CompanyStoriesMaster` (`companyId` TEXT NOT NULL, `companyLogo` TEXT NOT NULL, `companyName` TEXT NOT NULL, `self` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `storyUpdatedOn` TEXT NOT NULL, `pageNo` TEXT NOT NULL, PRIMARY KEY(`companyId`))");
        // Keyed on (title, url), so two rows with the same title but different url values are both
        // allowed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PostMaster` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, PRIMARY KEY(`title`, `url`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileMaster` (`companyId` TEXT NOT NULL, `logo` TEXT NOT NULL, `companyMail` TEXT NOT NULL, `companyName` TEXT NOT NULL, `status` TEXT NOT NULL, `role` TEXT NOT NULL, `iat` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`companyId`))");
        // Keyed on (storyId, id). Unlike StoryMaster, clapCount here is INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StoryClappedUsers` (`storyId` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `designation` TEXT NOT NULL, `companyName` TEXT NOT NULL, `clapCount` INTEGER NOT NULL, PRIMARY KEY(`storyId`, `id`))");
        // filePath is the key even though it is the third column declared; the shape check gives
        // it key position 1 for that reason.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CreateStoryMaster` (`mediaType` INTEGER NOT NULL, `processed` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `createdOn` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL, `masterId` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `uploadStatus` INTEGER NOT NULL, PRIMARY KEY(`filePath`))");
        // This table is not dropped, tracked or cleared by the other methods, so it survives
        // dropAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id makes every rerun replace the same row, so the table never holds more than
        // one hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"938e444ba236034b137749607835f177\")");
      }

      // Drops the seven tables in creation order. No CREATE statement declares a foreign key, so
      // the order carries no constraint. room_master_table is left in place.
      @Override
      public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `GalleryData`");
        db.execSQL("DROP TABLE IF EXISTS `StoryMaster`");
        db.execSQL("DROP TABLE IF EXISTS `CompanyStoriesMaster`");
        db.execSQL("DROP TABLE IF EXISTS `PostMaster`");
        db.execSQL("DROP TABLE IF EXISTS `ProfileMaster`");
        db.execSQL("DROP TABLE IF EXISTS `StoryClappedUsers`");
        db.execSQL("DROP TABLE IF EXISTS `CreateStoryMaster`");
      }

      // Calls each registered callback's onCreate in list order, with the same connection. A null
      // list means no callbacks were registered, and the method then does nothing.
      @Override
      public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        if (LocalDatabase_Impl.this.mCallbacks != null) {
          final int size = LocalDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            LocalDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
          }
        }
      }

      // The connection is stored in mDatabase and invalidation tracking is set up before any
      // callback runs, so callback code that goes through this database finds both ready.
      @Override
      public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        LocalDatabase_Impl.this.mDatabase = db;
        LocalDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (LocalDatabase_Impl.this.mCallbacks != null) {
          final int size = LocalDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            LocalDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
          }
        }
      }

      // Compares each of the seven tables, in creation order, against the shape the code expects
      // and throws on the first mismatch. Any table after the failing one goes unchecked in that
      // call.
      @Override
      public final void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The 10 is only a capacity hint matching the ten puts below; the map still grows if a
        // column is added without changing it.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsGalleryData = new HashMap<String, androidx.room.util.TableInfo.Column>(10);
        // Column arguments are name, type, not-null flag and key position. 0 means the column is
        // outside the primary key; 1 and up give its place in PRIMARY KEY.
        _columnsGalleryData.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGalleryData.put("albumName", new androidx.room.util.TableInfo.Column("albumName", "TEXT", true, 0));
        _columnsGalleryData.put("photoUri", new androidx.room.util.TableInfo.Column("photoUri", "TEXT", true, 0));
        _columnsGalleryData.put("albumId", new androidx.room.util.TableInfo.Column("albumId", "INTEGER", true, 0));
        _columnsGalleryData.put("isSelected", new androidx.room.util.TableInfo.Column("isSelected", "INTEGER", true, 0));
        _columnsGalleryData.put("isEnabled", new androidx.room.util.TableInfo.Column("isEnabled", "INTEGER", true, 0));
        _columnsGalleryData.put("mediaType", new androidx.room.util.TableInfo.Column("mediaType", "INTEGER", true, 0));
        _columnsGalleryData.put("duration", new androidx.room.util.TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsGalleryData.put("dateAdded", new androidx.room.util.TableInfo.Column("dateAdded", "TEXT", true, 0));
        _columnsGalleryData.put("thumbnail", new androidx.room.util.TableInfo.Column("thumbnail", "TEXT", true, 0));
        // Empty sets state that this table is expected to have no foreign keys and no indices.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysGalleryData = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesGalleryData = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoGalleryData = new androidx.room.util.TableInfo("GalleryData", _columnsGalleryData, _foreignKeysGalleryData, _indicesGalleryData);
        // TableInfo.read takes the table's current columns, keys and indices from the open file,
        // so the comparison checks what is really there.
        final androidx.room.util.TableInfo _existingGalleryData = androidx.room.util.TableInfo.read(db, "GalleryData");
        // A difference in any column's name, type, nullability or key position fails here. The
        // message prints both shapes so the differing column can be found.
        if (!_infoGalleryData.equals(_existingGalleryData)) {
          throw new IllegalStateException("Migration didn't properly handle GalleryData(com.bravazo.stories.gallery_picker.data.GalleryData).\n"
                  + " Expected:\n" + _infoGalleryData + "\n"
                  + " Found:\n" + _existingGalleryData);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsStoryMaster = new HashMap<String, androidx.room.util.TableInfo.Column>(11);
        // companyId is key position 1 and storyId position 2, matching PRIMARY KEY(`companyId`,
        // `storyId`). Swapping them in either place fails the check.
        _columnsStoryMaster.put("companyId", new androidx.room.util.TableInfo.Column("companyId", "TEXT", true, 1));
        _columnsStoryMaster.put("storyId", new androidx.room.util.TableInfo.Column("storyId", "TEXT", true, 2));
        _columnsStoryMaster.put("expireOn", new androidx.room.util.TableInfo.Column("expireOn", "INTEGER", true, 0));
        _columnsStoryMaster.put("path", new androidx.room.util.TableInfo.Column("path", "TEXT", true, 0));
        _columnsStoryMaster.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", true, 0));
        _columnsStoryMaster.put("createdOn", new androidx.room.util.TableInfo.Column("createdOn", "TEXT", true, 0));
        // TEXT, as in the CREATE statement. Declaring INTEGER here alone would make every existing
        // file fail validation.
        _columnsStoryMaster.put("clapCount", new androidx.room.util.TableInfo.Column("clapCount", "TEXT", true, 0));
        _columnsStoryMaster.put("viewCount", new androidx.room.util.TableInfo.Column("viewCount", "TEXT", true, 0));
        _columnsStoryMaster.put("seen", new androidx.room.util.TableInfo.Column("seen", "INTEGER", true, 0));
        _columnsStoryMaster.put("uploaded", new androidx.room.util.TableInfo.Column("uploaded", "INTEGER", true, 0));
        _columnsStoryMaster.put("uploadStatus", new androidx.room.util.TableInfo.Column("uploadStatus", "INTEGER", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysStoryMaster = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesStoryMaster = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoStoryMaster = new androidx.room.util.TableInfo("StoryMaster", _columnsStoryMaster, _foreignKeysStoryMaster, _indicesStoryMaster);
        final androidx.room.util.TableInfo _existingStoryMaster = androidx.room.util.TableInfo.read(db, "StoryMaster");
        if (!_infoStoryMaster.equals(_existingStoryMaster)) {
          throw new IllegalStateException("Migration didn't properly handle StoryMaster(com.bravazo.stories.story_view.data.Story).\n"
                  + " Expected:\n" + _infoStoryMaster + "\n"
                  + " Found:\n" + _existingStoryMaster);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCompanyStoriesMaster = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        // Position 1 matches the single-column PRIMARY KEY(`companyId`). The other six columns use
        // 0.
        _columnsCompanyStoriesMaster.put("companyId", new androidx.room.util.TableInfo.Column("companyId", "TEXT", true, 1));
        _columnsCompanyStoriesMaster.put("companyLogo", new androidx.room.util.TableInfo.Column("companyLogo", "TEXT", true, 0));
        _columnsCompanyStoriesMaster.put("companyName", new androidx.room.util.TableInfo.Column("companyName", "TEXT", true, 0));
        _columnsCompanyStoriesMaster.put("self", new androidx.room.util.TableInfo.Column("self", "INTEGER", true, 0));
        _columnsCompanyStoriesMaster.put("completed", new androidx.room.util.TableInfo.Column("completed", "INTEGER", true, 0));
        _columnsCompanyStoriesMaster.put("storyUpdatedOn", new androidx.room.util.TableInfo.Column("storyUpdatedOn", "TEXT", true, 0));
        _columnsCompanyStoriesMaster.put("pageNo", new androidx.room.util.TableInfo.Column("pageNo", "TEXT", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCompanyStoriesMaster = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesCompanyStoriesMaster = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoCompanyStoriesMaster = new androidx.room.util.TableInfo("CompanyStoriesMaster", _columnsCompanyStoriesMaster, _foreignKeysCompanyStoriesMaster, _indicesCompanyStoriesMaster);
        final androidx.room.util.TableInfo _existingCompanyStoriesMaster = androidx.room.util.TableInfo.read(db, "CompanyStoriesMaster");
        if (!_infoCompanyStoriesMaster.equals(_existingCompanyStoriesMaster)) {
          throw new IllegalStateException("Migration didn't properly handle CompanyStoriesMaster(com.bravazo.stories.story_view.data.CompanyStory).\n"
                  + " Expected:\n" + _infoCompanyStoriesMaster + "\n"
                  + " Found:\n" + _existingCompanyStoriesMaster);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPostMaster = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        // title then url, positions 1 and 2, in the same order as PRIMARY KEY(`title`, `url`).
        _columnsPostMaster.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 1));
        _columnsPostMaster.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 2));
        _columnsPostMaster.put("thumbnail", new androidx.room.util.TableInfo.Column("thumbnail", "TEXT", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPostMaster = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesPostMaster = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoPostMaster = new androidx.room.util.TableInfo("PostMaster", _columnsPostMaster, _foreignKeysPostMaster, _indicesPostMaster);
        final androidx.room.util.TableInfo _existingPostMaster = androidx.room.util.TableInfo.read(db, "PostMaster");
        if (!_infoPostMaster.equals(_existingPostMaster)) {
          throw new IllegalStateException("Migration didn't properly handle PostMaster(com.bravazo.stories.home.data.Post).\n"
                  + " Expected:\n" + _infoPostMaster + "\n"
                  + " Found:\n" + _existingPostMaster);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsProfileMaster = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        // companyId is the whole key, position 1.
        _columnsProfileMaster.put("companyId", new androidx.room.util.TableInfo.Column("companyId", "TEXT", true, 1));
        _columnsProfileMaster.put("logo", new androidx.room.util.TableInfo.Column("logo", "TEXT", true, 0));
        _columnsProfileMaster.put("companyMail", new androidx.room.util.TableInfo.Column("companyMail", "TEXT", true, 0));
        _columnsProfileMaster.put("companyName", new androidx.room.util.TableInfo.Column("companyName", "TEXT", true, 0));
        _columnsProfileMaster.put("status", new androidx.room.util.TableInfo.Column("status", "TEXT", true, 0));
        _columnsProfileMaster.put("role", new androidx.room.util.TableInfo.Column("role", "TEXT", true, 0));
        _columnsProfileMaster.put("iat", new androidx.room.util.TableInfo.Column("iat", "TEXT", true, 0));
        // This id column is an ordinary column at position 0, so two rows may share an id value as
        // long as their companyId differs.
        _columnsProfileMaster.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysProfileMaster = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesProfileMaster = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoProfileMaster = new androidx.room.util.TableInfo("ProfileMaster", _columnsProfileMaster, _foreignKeysProfileMaster, _indicesProfileMaster);
        final androidx.room.util.TableInfo _existingProfileMaster = androidx.room.util.TableInfo.read(db, "ProfileMaster");
        if (!_infoProfileMaster.equals(_existingProfileMaster)) {
          throw new IllegalStateException("Migration didn't properly handle ProfileMaster(com.bravazo.stories.splash.data.Profile).\n"
                  + " Expected:\n" + _infoProfileMaster + "\n"
                  + " Found:\n" + _existingProfileMaster);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsStoryClappedUsers = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        // storyId is position 1 and id position 2, matching PRIMARY KEY(`storyId`, `id`).
        _columnsStoryClappedUsers.put("storyId", new androidx.room.util.TableInfo.Column("storyId", "TEXT", true, 1));
        _columnsStoryClappedUsers.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 2));
        _columnsStoryClappedUsers.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0));
        _columnsStoryClappedUsers.put("thumbnail", new androidx.room.util.TableInfo.Column("thumbnail", "TEXT", true, 0));
        _columnsStoryClappedUsers.put("designation", new androidx.room.util.TableInfo.Column("designation", "TEXT", true, 0));
        _columnsStoryClappedUsers.put("companyName", new androidx.room.util.TableInfo.Column("companyName", "TEXT", true, 0));
        // INTEGER here, while StoryMaster's clapCount is TEXT; each check must follow its own
        // table's CREATE statement.
        _columnsStoryClappedUsers.put("clapCount", new androidx.room.util.TableInfo.Column("clapCount", "INTEGER", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysStoryClappedUsers = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesStoryClappedUsers = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoStoryClappedUsers = new androidx.room.util.TableInfo("StoryClappedUsers", _columnsStoryClappedUsers, _foreignKeysStoryClappedUsers, _indicesStoryClappedUsers);
        final androidx.room.util.TableInfo _existingStoryClappedUsers = androidx.room.util.TableInfo.read(db, "StoryClappedUsers");
        if (!_infoStoryClappedUsers.equals(_existingStoryClappedUsers)) {
          throw new IllegalStateException("Migration didn't properly handle StoryClappedUsers(com.bravazo.stories.story_info.data.Candidate).\n"
                  + " Expected:\n" + _infoStoryClappedUsers + "\n"
                  + " Found:\n" + _existingStoryClappedUsers);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCreateStoryMaster = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        _columnsCreateStoryMaster.put("mediaType", new androidx.room.util.TableInfo.Column("mediaType", "INTEGER", true, 0));
        _columnsCreateStoryMaster.put("processed", new androidx.room.util.TableInfo.Column("processed", "INTEGER", true, 0));
        // Position 1 although the column is third in the map. The map is keyed by name, so only
        // the positions and names matter, not the order of the puts.
        _columnsCreateStoryMaster.put("filePath", new androidx.room.util.TableInfo.Column("filePath", "TEXT", true, 1));
        _columnsCreateStoryMaster.put("createdOn", new androidx.room.util.TableInfo.Column("createdOn", "INTEGER", true, 0));
        _columnsCreateStoryMaster.put("uploaded", new androidx.room.util.TableInfo.Column("uploaded", "INTEGER", true, 0));
        _columnsCreateStoryMaster.put("masterId", new androidx.room.util.TableInfo.Column("masterId", "INTEGER", true, 0));
        _columnsCreateStoryMaster.put("sequence", new androidx.room.util.TableInfo.Column("sequence", "INTEGER", true, 0));
        _columnsCreateStoryMaster.put("uploadStatus", new androidx.room.util.TableInfo.Column("uploadStatus", "INTEGER", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCreateStoryMaster = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesCreateStoryMaster = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoCreateStoryMaster = new androidx.room.util.TableInfo("CreateStoryMaster", _columnsCreateStoryMaster, _foreignKeysCreateStoryMaster, _indicesCreateStoryMaster);
        final androidx.room.util.TableInfo _existingCreateStoryMaster = androidx.room.util.TableInfo.read(db, "CreateStoryMaster");
        if (!_infoCreateStoryMaster.equals(_existingCreateStoryMaster)) {
          throw new IllegalStateException("Migration didn't properly handle CreateStoryMaster(com.bravazo.stories.camera.data.CameraResult).\n"
                  + " Expected:\n" + _infoCreateStoryMaster + "\n"
                  + " Found:\n" + _existingCreateStoryMaster);
        }
      }
    }, "938e444ba236034b137749607835f177", "503f67e8d9d6706630e471e6e26168ca");
    // The file name comes from config.name. A null name gives an in-memory database, which then
    // starts empty on each open.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    // Registering _openHelper as the callback routes the create, open and version events for the
    // file through the delegate above.
    _sqliteConfigBuilder.callback(_openHelper);
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The concrete helper comes from the factory in config, so this class does not decide which
    // SQLite implementation is used.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _db = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _db;
  }

  /**
   * Queries that observe any of these tables are notified after writes to them. A table missing
   * from this list would change without notifying its observers.
   */
  @Override
  public final androidx.room.InvalidationTracker createInvalidationTracker() {
    // These names must be the same seven tables created in createAllTables(db).
    return new androidx.room.InvalidationTracker(this, "GalleryData","StoryMaster","CompanyStoriesMaster","PostMaster","ProfileMaster","StoryClappedUsers","CreateStoryMaster");
  }

  /**
   * Empties all seven tables as one unit while keeping the tables themselves and
   * room_master_table.
   */
  @Override
  public void clearAllTables(){
    // Fails when called on the main thread unless main-thread queries were allowed, because the
    // deletes and VACUUM below can take long.
    super.assertNotMainThread();
    // Opens the file if it is not open yet, which runs the open helper and, through onOpen, fills
    // mDatabase.
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Everything up to setTransactionSuccessful is one transaction, so either all seven tables
      // end up empty or none do.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GalleryData`");
      _db.execSQL("DELETE FROM `StoryMaster`");
      _db.execSQL("DELETE FROM `CompanyStoriesMaster`");
      _db.execSQL("DELETE FROM `PostMaster`");
      _db.execSQL("DELETE FROM `ProfileMaster`");
      _db.execSQL("DELETE FROM `StoryClappedUsers`");
      _db.execSQL("DELETE FROM `CreateStoryMaster`");
      // If any DELETE throws, this line is skipped and endTransaction rolls back every delete made
      // before it.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is closed even when a DELETE fails, and the exception
      // then propagates after the cleanup below.
      super.endTransaction();
      // A FULL checkpoint copies committed pages from the write-ahead log back into the main file
      // before it is rebuilt. The returned cursor is closed at once because only the side effect
      // is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM rebuilds the file so that pages freed by the deletes are given back. It is skipped
      // whenever _db.inTransaction() returns true.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked creation: the unlocked read returns at once once the field is set. Otherwise
   * the lock on this, shared by all seven getters, is taken and the field rechecked, so two
   * threads never build two GalleryDaoImpl instances.
   */
  @Override
  public GalleryDao galleryDao() {
    if (galleryDao != null) {
      return galleryDao;
    } else {
      synchronized(this) {
        if(galleryDao == null) {
          galleryDao = new GalleryDaoImpl(this);
        }
        return galleryDao;
      }
    }
  }

  /**
   * Same pattern; the instance is a StoryViewDaoImpl.
   */
  @Override
  public StoryViewDao storyViewDao() {
    if (storyViewDao != null) {
      return storyViewDao;
    } else {
      synchronized(this) {
        if(storyViewDao == null) {
          storyViewDao = new StoryViewDaoImpl(this);
        }
        return storyViewDao;
      }
    }
  }

  /**
   * Returns the StoryStore held in homeDao, built as a StoryDaoImpl.
   */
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

  /**
   * The getter is named splashDao, but it fills and returns the profileDao field.
   */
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

  /**
   * Same pattern, creating a SettingsDaoImpl for settingsDao.
   */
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

  /**
   * Builds a ClappedUsersDaoImpl for the storyInfoDao field.
   */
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

  /**
   * The getter is named cameraDao, but it creates a StoryMasterDaoImpl; a maintainer looking for
   * that implementation's use finds it here.
   */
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
