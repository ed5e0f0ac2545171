/*
 * Builds a GalleryRepository for the gallery picker from three provided dependencies: executors,
 * the remote WebService and the GalleryDao. Each get() resolves every provider anew and constructs
 * a fresh repository, so any sharing of the database or web service comes only from the scoping of
 * those providers.
 */
package com.bravazo.stories.api;

import com.bravazo.stories.gallery_picker.data.GalleryDao;
import com.bravazo.stories.gallery_picker.repository.GalleryRepository;
import com.bravazo.stories.remote.WebService;
import com.bravazo.stories.util.helperUtils.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GalleryPickerRepositoryProvider implements Factory<GalleryRepository> {

  private final ApiSettings module;
  private final Provider<AppExecutors> appExecutorsProvider;
  private final Provider<WebService> webServiceProvider;
  private final Provider<GalleryDao> galleryPickerDaoProvider;

  public GalleryPickerRepositoryProvider(ApiSettings module,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<WebService> webServiceProvider, Provider<GalleryDao> galleryPickerDaoProvider) {
    this.module = module;
    this.appExecutorsProvider = appExecutorsProvider;
    this.webServiceProvider = webServiceProvider;
    this.galleryPickerDaoProvider = galleryPickerDaoProvider;
  }

  @Override
  public GalleryRepository get() {
    return repository();
  }

  private GalleryRepository repository() {
    AppExecutors appExecutors = appExecutorsProvider.get();
    WebService webService = webServiceProvider.get();
    GalleryDao dao = galleryPickerDaoProvider.get();
    // Arguments go in web service, executors, DAO order, the same shape as the camera, home and
    // settings repositories.
    GalleryRepository repository = new GalleryRepository(webService, appExecutors, dao);
    // The value comes straight from a constructor and so is never null, so this check cannot
    // throw.
    return Preconditions.checkNotNull(repository,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
