/*
 * Exposes the settings ProfileSource DAO, obtained from LocalDatabase.settingsDao(). Each get()
 * resolves the database through its provider and fails with a NullPointerException if the DAO is
 * null.
 */
package com.bravazo.stories.api;

import com.bravazo.stories.data.LocalDatabase;
import com.bravazo.stories.settings.model.ProfileSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDaoProvider implements Factory<ProfileSource> {

  private final ApiSettings module;
  private final Provider<LocalDatabase> localDatabaseProvider;

  public SettingsDaoProvider(ApiSettings module, Provider<LocalDatabase> localDatabaseProvider) {
    this.module = module;
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public ProfileSource get() {
    return dao();
  }

  private ProfileSource dao() {
    LocalDatabase database = localDatabaseProvider.get();
    ProfileSource dao = database.settingsDao();
    return Preconditions.checkNotNull(dao,
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
