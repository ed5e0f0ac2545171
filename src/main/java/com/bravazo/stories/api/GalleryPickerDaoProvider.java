/*
 * Exposes the gallery picker's GalleryDao from LocalDatabase. get() resolves the database through
 * its provider on every call and returns galleryDao(). A null DAO is turned into a
 * NullPointerException rather than being injected.
 */
package com.bravazo.stories.api;

import com.bravazo.stories.data.LocalDatabase;
import com.bravazo.stories.gallery_picker.data.GalleryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GalleryPickerDaoProvider implements Factory<GalleryDao> {

  private final ApiSettings module;
  private final Provider<LocalDatabase> localDatabaseProvider;

  public GalleryPickerDaoProvider(ApiSettings module,
      Provider<LocalDatabase> localDatabaseProvider) {
    this.module = module;
    this.localDatabaseProvider = localDatabaseProvider;
  }

  @Override
  public GalleryDao get() {
    return dao();
  }

  private GalleryDao dao() {
    LocalDatabase database = localDatabaseProvider.get();
    GalleryDao dao = database.galleryDao();
    return Preconditions.checkNotNull(dao,
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
