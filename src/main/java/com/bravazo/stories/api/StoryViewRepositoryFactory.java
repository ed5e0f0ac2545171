/*
 * Builds a StoryRepository for the story-view feature. Each get() asks its three providers for the
 * executors, the web service and the story-view DAO, then passes them to a new repository. The
 * factory holds no instance, so every call to get() constructs a fresh one.
 */
package com.bravazo.stories.api;

import com.bravazo.stories.remote.WebService;
import com.bravazo.stories.story_view.model.StoryViewDao;
import com.bravazo.stories.story_view.repository.StoryRepository;
import com.bravazo.stories.util.helperUtils.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoryViewRepositoryFactory implements Factory {
    private final ApiSettings module;

    private final Provider<AppExecutors> appExecutorsProvider;

    private final Provider<WebService> webServiceProvider;

    private final Provider<StoryViewDao> storyViewDaoProvider;

    public StoryViewRepositoryFactory(ApiSettings module,
                                      Provider<AppExecutors> appExecutorsProvider,
                                      Provider<WebService> webServiceProvider,
                                      Provider<StoryViewDao> storyViewDaoProvider) {
        this.module = module;
        this.appExecutorsProvider = appExecutorsProvider;
        this.webServiceProvider = webServiceProvider;
        this.storyViewDaoProvider = storyViewDaoProvider;
    }

    @Override
    public final Object get() {
        AppExecutors appExecutors = appExecutorsProvider.get();
        WebService webService = webServiceProvider.get();
        StoryViewDao dao = storyViewDaoProvider.get();
        // The argument order (web service, executors, DAO) differs from the order the providers
        // are queried in. A newly constructed object is never null, so this check cannot fail.
        return Preconditions.checkNotNull(new StoryRepository(webService, appExecutors, dao),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
