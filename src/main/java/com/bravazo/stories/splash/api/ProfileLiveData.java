/*
 * Room-backed LiveData that reads the ProfileMaster table into a Profile on the given executor. On
 * its first compute it registers a ProfileObserver with the database's invalidation tracker, so
 * each change to ProfileMaster invalidates this object and re-runs the query.
 * ProfileMasterDao.getProfile creates it and exposes its getLiveData().
 */
package com.bravazo.stories.splash.api;

import android.database.Cursor;

import java.util.concurrent.Executor;

final class ProfileLiveData extends androidx.lifecycle.ComputableLiveData {
  private androidx.room.InvalidationTracker.Observer observer;

  final ProfileMasterDao profileMasterDao;

  final androidx.room.RoomSQLiteQuery query;

  ProfileLiveData(ProfileMasterDao profileMasterDao, Executor executor, androidx.room.RoomSQLiteQuery query) {
    super(executor);
    this.profileMasterDao = profileMasterDao;
    this.query = query;
  }

  @Override
  public final Object compute() {
    // Register once so that changes to ProfileMaster re-run this query.
    if (observer == null) {
      // The tracker holds the observer weakly, so this field is what keeps it reachable for as
      // long as this LiveData lives.
      observer = new ProfileObserver(this, "ProfileMaster");
      profileMasterDao.database.getInvalidationTracker().addWeakObserver(observer);
    }
    Cursor _cursor = profileMasterDao.database.query(query);
    final Profile _result;
    try {
      // Column indices are looked up by name, so the mapping does not depend on the column order
      // that select * returns; a missing column throws before any row is read.
      int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
      int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
      int _cursorIndexOfCompanyMail = _cursor.getColumnIndexOrThrow("companyMail");
      int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
      int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      int _cursorIndexOfRole = _cursor.getColumnIndexOrThrow("role");
      int _cursorIndexOfIat = _cursor.getColumnIndexOrThrow("iat");
      int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // Only the first row is mapped, and an empty table yields null.
      if(_cursor.moveToFirst()) {
        _result = new Profile();
        final String _tmpCompanyId;
        _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        _result.setCompanyId(_tmpCompanyId);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        _result.setLogo(_tmpLogo);
        final String _tmpCompanyMail;
        _tmpCompanyMail = _cursor.getString(_cursorIndexOfCompanyMail);
        _result.setCompanyMail(_tmpCompanyMail);
        final String _tmpCompanyName;
        _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        _result.setCompanyName(_tmpCompanyName);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpRole;
        _tmpRole = _cursor.getString(_cursorIndexOfRole);
        _result.setRole(_tmpRole);
        final String _tmpIat;
        _tmpIat = _cursor.getString(_cursorIndexOfIat);
        _result.setIat(_tmpIat);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
    } finally {
      // Closing in finally releases the cursor even when a column lookup throws.
      _cursor.close();
    }
    return _result;
  }

  @Override
  protected void finalize() {
    // Returns the pooled query object once this instance is garbage collected.
    query.release();
  }
}
