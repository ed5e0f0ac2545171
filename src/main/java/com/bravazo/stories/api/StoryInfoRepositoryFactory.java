/*
 * Builds a StoryInfoRepository for Dagger injection. Each get() asks its three providers for the
 * executors, the web service and the story-info cache, then passes them to a new repository. The
 * factory keeps no instance of its own, so every call to get() constructs a fresh repository.
 */
package com.bravazo.stories.api;

import com.bravazo.stories.remote.WebService;
import com.bravazo.stories.story_info.dao.StoryInfoCache;
import com.bravazo.stories.story_info.repo.StoryInfoRepository;
import com.bravazo.stories.util.helperUtils.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoryInfoRepositoryFactory implements Factory {
    private final ApiSettings module;

    private final Provider<AppExecutors> appExecutorsProvider;

    private final Provider<WebService> webServiceProvider;

    private final Provider<StoryInfoCache> storyInfoDaoProvider;

    public StoryInfoRepositoryFactory(ApiSettings module,
                                      Provider<AppExecutors> appExecutorsProvider,
                                      Provider<WebService> webServiceProvider,
                                      Provider<StoryInfoCache> storyInfoDaoProvider) {
        this.module = module;
        this.appExecutorsProvider = appExecutorsProvider;
        this.webServiceProvider = webServiceProvider;
        this.storyInfoDaoProvider = storyInfoDaoProvider;
    }

    @Override
    public final Object get() {
        AppExecutors appExecutors = appExecutorsProvider.get();
        WebService webService = webServiceProvider.get();
        StoryInfoCache storyInfoDao = storyInfoDaoProvider.get();
        // The constructor takes the web service first, then the executors, then the cache, which
        // is not the order the providers are queried in. A newly constructed object is never null,
        // so this check cannot fail.
        return Preconditions.checkNotNull(new StoryInfoRepository(webService, appExecutors, storyInfoDao),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
