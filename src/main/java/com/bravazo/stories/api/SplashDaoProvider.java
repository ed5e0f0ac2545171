/*
 * Exposes the splash screen's ProfileStore DAO from LocalDatabase.splashDao(). The database comes
 * from its provider at each get(), and a null DAO triggers a NullPointerException instead of being
 * returned.
 */
package com.bravazo.stories.api;

import com.bravazo.stories.data.LocalDatabase;
import com.bravazo.stories.splash.api.ProfileStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SplashDaoProvider implements Factory<ProfileStore> {

  private final ApiSettings module;
  private final Provider<LocalDatabase> localDatabaseProvider;

  public SplashDaoProvider(ApiSettings module, Provider<LocalDatabase> localDatabaseProvider) {
    this.module = module;
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public ProfileStore get() {
    return dao();
  }

  private ProfileStore dao() {
    LocalDatabase database = localDatabaseProvider.get();
    ProfileStore dao = database.splashDao();
    return Preconditions.checkNotNull(dao,
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
