/*
 * Exposes the camera DAO of LocalDatabase as a CameraStore. get() asks the database provider for
 * the database at call time and returns its cameraDao(). A null DAO stops injection with a
 * NullPointerException instead of reaching callers.
 */
package com.bravazo.stories.api;

import com.bravazo.stories.camera.model.CameraStore;
import com.bravazo.stories.data.LocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CameraDaoProvider implements Factory<CameraStore> {

  private final ApiSettings module;
  private final Provider<LocalDatabase> localDatabaseProvider;

  public CameraDaoProvider(ApiSettings module, Provider<LocalDatabase> localDatabaseProvider) {
    this.module = module;
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public CameraStore get() {
    return dao();
  }

  private CameraStore dao() {
    LocalDatabase database = localDatabaseProvider.get();
    CameraStore dao = database.cameraDao();
    return Preconditions.checkNotNull(dao,
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
