package com.bravazo.stories.splash.api;

import androidx.lifecycle.LiveData;
import androidx.m.j;

public final class ProfileMasterDao implements ProfileStore {
  final androidx.m.f database;

  private final androidx.m.c_2 insertAdapter;

  private final j updateLogoQuery;

  public ProfileMasterDao(androidx.m.f database) {
    this.database = database;
    this.insertAdapter = new androidx.m.c_2(database) {
      @Override
      public String a() {
        // OR REPLACE makes a row with a conflicting key get overwritten instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `ProfileMaster`(`companyId`,`logo`,`companyMail`,`companyName`,`status`,`role`,`iat`,`id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(androidx.n.a.f stmt, Object item) {
        Profile value = (Profile) item;
        // Parameter indexes are 1-based and follow the INSERT's column order. A null field is
        // bound as SQL NULL.
        if (value.companyId == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.companyId);
        }
        if (value.logo == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.logo);
        }
        if (value.companyMail == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.companyMail);
        }
        if (value.companyName == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.companyName);
        }
        if (value.status == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.status);
        }
        if (value.role == null) {
          stmt.a(6);
        } else {
          stmt.a(6, value.role);
        }
        if (value.iat == null) {
          stmt.a(7);
        } else {
          stmt.a(7, value.iat);
        }
        if (value.id == null) {
          stmt.a(8);
        } else {
          stmt.a(8, value.id);
        }
      }
    };
    this.updateLogoQuery = new j(database) {
      @Override
      public String a() {
        // There is no WHERE clause, so the logo column changes on every row of the table.
        String _query = "update ProfileMaster set logo= ?";
        return _query;
      }
    };
  }

  @Override
  public void setProfile(final Profile profile) {
    database.e();
    try {
      insertAdapter.a(profile);
      database.g();
    } finally {
      // This runs in finally, so it happens whether or not the insert throws.
      database.f();
    }
  }

  @Override
  public void setToken(final String token) {
    final androidx.n.a.f _stmt = updateLogoQuery.b();
    database.e();
    try {
      // A null token is bound as NULL rather than skipped.
      if (token == null) {
        _stmt.a(1);
      } else {
        _stmt.a(1, token);
      }
      _stmt.a();
      database.g();
    } finally {
      database.f();
      // This runs in finally, so the statement is handed back even when the update throws.
      updateLogoQuery.a(_stmt);
    }
  }

  @Override
  public LiveData<Profile> getProfile() {
    final String _sql = "select * from ProfileMaster";
    final androidx.m.i _statement = androidx.m.i.a(_sql, 0);
    return new ProfileLiveData(this, database.b, _statement).b;
  }
}
