/*
 * Assembles a CameraRepository from the executors, the remote WebService and the camera DAO. Each
 * get() fetches all three from their providers and passes them into a new repository. Whether
 * repositories share those dependencies across calls depends on how the supplied providers are
 * scoped, since nothing is cached here.
 */
package com.bravazo.stories.api;

import com.bravazo.stories.camera.model.CameraStore;
import com.bravazo.stories.camera.repo.CameraRepository;
import com.bravazo.stories.remote.WebService;
import com.bravazo.stories.util.helperUtils.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CameraRepositoryProvider implements Factory<CameraRepository> {

  private final ApiSettings module;
  private final Provider<AppExecutors> appExecutorsProvider;
  private final Provider<WebService> webServiceProvider;
  private final Provider<CameraStore> cameraDaoProvider;

  public CameraRepositoryProvider(ApiSettings module, Provider<AppExecutors> appExecutorsProvider,Provider<WebService> webServiceProvider,
      Provider<CameraStore> cameraDaoProvider) {
    this.module = module;
    this.appExecutorsProvider = appExecutorsProvider;
    this.webServiceProvider = webServiceProvider;
    this.cameraDaoProvider = cameraDaoProvider;
  }

  @Override
  public CameraRepository get() {
    return repository();
  }

  private CameraRepository repository() {
    AppExecutors appExecutors = appExecutorsProvider.get();
    WebService webService = webServiceProvider.get();
    CameraStore dao = cameraDaoProvider.get();
    // The constructor takes the web service first, then the executors, then the DAO, which differs
    // from the order the providers are stored in.
    CameraRepository repository = new CameraRepository(webService, appExecutors, dao);
    // A new expression never yields null, so this check cannot throw here.
    return Preconditions.checkNotNull(repository,
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
