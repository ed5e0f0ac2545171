/*
 * Supplies the story-view DAO for Dagger injection. Each get() asks the provider for the current
 * LocalDatabase and returns its storyViewDao().
 */
package com.bravazo.stories.api;

import com.bravazo.stories.data.LocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoryViewDaoFactory implements Factory {
    private final ApiSettings module;

    private final Provider<LocalDatabase> databaseProvider;

    public StoryViewDaoFactory(ApiSettings module, Provider<LocalDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        LocalDatabase database = databaseProvider.get();
        // checkNotNull throws a NullPointerException with this message if the database returns no
        // DAO, so null never reaches an injection site.
        return Preconditions.checkNotNull(database.storyViewDao(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
