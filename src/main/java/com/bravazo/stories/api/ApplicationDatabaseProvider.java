/*
 * Opens the app's Room database for injection and also publishes it to DatabaseHolder's shared
 * instance, so code outside the injection graph can reach it. get() pulls the Application from its
 * provider, builds the database on the "stories.db" file, registers it with the holder, then
 * returns it.
 */
package com.bravazo.stories.api;

import android.app.Application;

import androidx.room.Room;

import com.bravazo.stories.data.DatabaseHolder;
import com.bravazo.stories.data.LocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationDatabaseProvider implements Factory<LocalDatabase> {

  private final ApiSettings module;
  private final Provider<Application> applicationProvider;

  public ApplicationDatabaseProvider(ApiSettings module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalDatabase get() {
    return database();
  }

  private LocalDatabase database() {
    Application application = applicationProvider.get();
    // fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema
    // version changes and no migration covers it, so stored rows are lost instead of the open
    // failing.
    LocalDatabase database = Room.databaseBuilder(application, LocalDatabase.class, "stories.db")
        .fallbackToDestructiveMigration()
        .build();
    // Each get() builds another database object and hands it to the holder, so the holder ends up
    // with the one from the most recent call.
    DatabaseHolder.Companion.getInstance().setDatabase(database);
    return Preconditions.checkNotNull(database,
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
