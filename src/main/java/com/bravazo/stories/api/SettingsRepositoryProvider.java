/*
 * Assembles the settings screen's CompanyRepository from executors, the remote WebService and the
 * ProfileSource DAO. Every get() resolves the three providers again and constructs a new
 * repository from them, so whether two repositories share a database or web service depends on how
 * those providers are scoped.
 */
package com.bravazo.stories.api;

import com.bravazo.stories.remote.WebService;
import com.bravazo.stories.settings.model.ProfileSource;
import com.bravazo.stories.settings.repository.CompanyRepository;
import com.bravazo.stories.util.helperUtils.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsRepositoryProvider implements Factory<CompanyRepository> {

  private final ApiSettings module;
  private final Provider<AppExecutors> appExecutorsProvider;
  private final Provider<WebService> webServiceProvider;
  private final Provider<ProfileSource> settingsDaoProvider;

  public SettingsRepositoryProvider(ApiSettings module,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<WebService> webServiceProvider, Provider<ProfileSource> settingsDaoProvider) {
    this.module = module;
    this.appExecutorsProvider = appExecutorsProvider;
    this.webServiceProvider = webServiceProvider;
    this.settingsDaoProvider = settingsDaoProvider;
  }

  @Override
  public CompanyRepository get() {
    return repository();
  }

  private CompanyRepository repository() {
    AppExecutors appExecutors = appExecutorsProvider.get();
    WebService webService = webServiceProvider.get();
    ProfileSource dao = settingsDaoProvider.get();
    // Parameters run web service, executors, DAO, the same order the other repository providers
    // use.
    CompanyRepository repository = new CompanyRepository(webService, appExecutors, dao);
    // Never throws here, since a constructed object is not null.
    return Preconditions.checkNotNull(repository,
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
