/*
 * Exposes the home feed's StoryStore, obtained from LocalDatabase.homeDao(). The database is
 * resolved through its provider at each get(), and a null DAO fails fast with a
 * NullPointerException.
 */
package com.bravazo.stories.api;

import com.bravazo.stories.data.LocalDatabase;
import com.bravazo.stories.home.db.StoryStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeDaoProvider implements Factory<StoryStore> {

  private final ApiSettings module;
  private final Provider<LocalDatabase> localDatabaseProvider;

  public HomeDaoProvider(ApiSettings module, Provider<LocalDatabase> localDatabaseProvider) {
    this.module = module;
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public StoryStore get() {
    return dao();
  }

  private StoryStore dao() {
    LocalDatabase database = localDatabaseProvider.get();
    StoryStore dao = database.homeDao();
    return Preconditions.checkNotNull(dao,
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
