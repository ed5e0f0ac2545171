/*
 * Room data-access object for the ProfileMaster table, implementing ProfileStore. setProfile
 * inserts or replaces a whole Profile, setLogo rewrites the logo column, and getProfile returns
 * observable LiveData backed by ProfileLiveData and ProfileObserver. The database field is
 * package-visible so that ProfileLiveData can query it and register with its invalidation tracker.
 */
package com.bravazo.stories.splash.api;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;

public final class ProfileMasterDao implements ProfileStore {
  final androidx.room.RoomDatabase database;

  private final androidx.room.EntityInsertionAdapter insertAdapter;

  private final SharedSQLiteStatement updateLogoQuery;

  public ProfileMasterDao(androidx.room.RoomDatabase database) {
    this.database = database;
    // Binds the eight Profile fields to placeholders 1 to 8 in the column order of the INSERT,
    // binding NULL for each field that is null.
    this.insertAdapter = new androidx.room.EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique key is deleted and the new one
        // written, instead of the insert failing.
        return "INSERT OR REPLACE INTO `ProfileMaster`(`companyId`,`logo`,`companyMail`,`companyName`,`status`,`role`,`iat`,`id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object item) {
        Profile value = (Profile) item;
        if (value.getCompanyId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCompanyId());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLogo());
        }
        if (value.getCompanyMail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompanyMail());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompanyName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getRole() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRole());
        }
        if (value.getIat() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIat());
        }
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    this.updateLogoQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this changes the logo of every row in ProfileMaster.
        String _query = "update ProfileMaster set logo= ?";
        return _query;
      }
    };
  }

  @Override
  public void setProfile(final Profile profile) {
    // The insert runs inside a transaction that is committed only if setTransactionSuccessful is
    // reached; an exception skips that call, so endTransaction rolls back.
    database.beginTransaction();
    try {
      insertAdapter.insert(profile);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void setLogo(final String logo) {
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = updateLogoQuery.acquire();
    database.beginTransaction();
    try {
      // A null logo is bound as NULL rather than skipped.
      if (logo == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, logo);
      }
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The shared statement is released after the transaction ends, even on failure, so the next
      // acquire can reuse it.
      updateLogoQuery.release(_stmt);
    }
  }

  @Override
  public LiveData<Profile> getProfile() {
    final String _sql = "select * from ProfileMaster";
    // The query has no bind arguments, hence zero; ProfileLiveData releases it when it is
    // collected.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return new ProfileLiveData(this, database.getQueryExecutor(), _statement).getLiveData();
  }
}
