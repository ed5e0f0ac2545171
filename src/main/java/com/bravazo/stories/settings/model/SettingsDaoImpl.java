/*
 * Reads and writes the ProfileMaster table through a RoomDatabase. One reusable update statement
 * writes the logo inside a transaction. The one-shot read and the LiveData read both map the first
 * result row into a Profile through readProfile.
 */
package com.bravazo.stories.settings.model;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravazo.stories.splash.api.Profile;

/**
 * Settings' view of ProfileMaster. setLogo stores the company logo URL, as the splash
 * store's setLogo does.
 */
public final class SettingsDaoImpl implements ProfileSource {
    private final RoomDatabase database;

    /**
     * Compiled once and shared, so each acquire must be matched by a release, which setLogo does
     * in its finally block.
     */
    private final SharedSQLiteStatement updateLogoQuery;

    public SettingsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.updateLogoQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so the update sets logo on every row in the table.
                return "update ProfileMaster set logo= ?";
            }
        };
    }

    @Override
    public void setLogo(String logo) {
        final SupportSQLiteStatement _stmt = updateLogoQuery.acquire();
        database.beginTransaction();
        try {
            // A null logo is bound as SQL NULL, because bindString does not accept null.
            if (logo == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, logo);
            }
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // If the update threw, the transaction ends without being marked successful, so the
            // change is rolled back.
            database.endTransaction();
            updateLogoQuery.release(_stmt);
        }
    }

    /**
     * The first ProfileMaster row, or null when nobody is logged in.
     */
    @Override
    public Profile getProfile() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ProfileMaster", 0);
        try {
            return readProfile(_statement);
        } finally {
            _statement.release();
        }
    }

    /**
     * Re-reads the profile whenever ProfileMaster changes, on the database's query executor.
     */
    @Override
    public LiveData<Profile> getProfileLiveData() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ProfileMaster", 0);
        // The captured query runs again each time ProfileMaster is invalidated. The false argument
        // marks the computation as not running inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"ProfileMaster"}, false, () -> readProfile(_statement));
    }

    private Profile readProfile(RoomSQLiteQuery query) {
        final Cursor _cursor = database.query(query);
        try {
            // An empty table has no first row, so the result is null.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final Profile _result = new Profile();
            // getColumnIndexOrThrow throws if a column is missing, so a table lacking any of these
            // eight columns fails instead of giving a partial Profile.
            _result.setCompanyId(_cursor.getString(_cursor.getColumnIndexOrThrow("companyId")));
            _result.setLogo(_cursor.getString(_cursor.getColumnIndexOrThrow("logo")));
            _result.setCompanyMail(_cursor.getString(_cursor.getColumnIndexOrThrow("companyMail")));
            _result.setCompanyName(_cursor.getString(_cursor.getColumnIndexOrThrow("companyName")));
            _result.setStatus(_cursor.getString(_cursor.getColumnIndexOrThrow("status")));
            _result.setRole(_cursor.getString(_cursor.getColumnIndexOrThrow("role")));
            _result.setIat(_cursor.getString(_cursor.getColumnIndexOrThrow("iat")));
            _result.setId(_cursor.getString(_cursor.getColumnIndexOrThrow("id")));
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
