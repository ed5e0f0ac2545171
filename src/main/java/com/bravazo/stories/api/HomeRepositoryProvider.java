/*
 * Creates the HomeRepository that backs the home feed, combining executors, the remote WebService
 * and the StoryStore DAO. get() pulls each dependency from its provider in turn and builds a new
 * repository per call, leaving instance sharing to the scoping of the injected providers.
 */
package com.bravazo.stories.api;

import com.bravazo.stories.home.db.StoryStore;
import com.bravazo.stories.home.feed.HomeRepository;
import com.bravazo.stories.remote.WebService;
import com.bravazo.stories.util.helperUtils.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeRepositoryProvider implements Factory<HomeRepository> {

  private final ApiSettings module;
  private final Provider<AppExecutors> appExecutorsProvider;
  private final Provider<WebService> webServiceProvider;
  private final Provider<StoryStore> homeDaoProvider;

  public HomeRepositoryProvider(ApiSettings module, Provider<AppExecutors> appExecutorsProvider,
      Provider<WebService> webServiceProvider, Provider<StoryStore> homeDaoProvider) {
    this.module = module;
    this.appExecutorsProvider = appExecutorsProvider;
    this.webServiceProvider = webServiceProvider;
    this.homeDaoProvider = homeDaoProvider;
  }

  @Override
  public HomeRepository get() {
    return repository();
  }

  private HomeRepository repository() {
    AppExecutors appExecutors = appExecutorsProvider.get();
    WebService webService = webServiceProvider.get();
    StoryStore dao = homeDaoProvider.get();
    // The constructor order is web service, executors, DAO, unlike the field order above.
    HomeRepository repository = new HomeRepository(webService, appExecutors, dao);
    // A constructor result is never null, so this check cannot throw.
    return Preconditions.checkNotNull(repository,
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
