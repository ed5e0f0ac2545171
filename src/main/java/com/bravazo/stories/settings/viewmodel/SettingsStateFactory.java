package com.bravazo.stories.settings.viewmodel;

import com.bravazo.stories.settings.repository.CompanyRepository;
import com.bravazo.stories.util.helperUtils.AppExecutors;

/**
 * A provider-backed factory that builds a new PasswordChangeViewModel on every call.
 */
public final class SettingsStateFactory implements a.b.c_2 {
  private final javax.a.a_2<CompanyRepository> settingsProvider;

  private final javax.a.a_2<AppExecutors> helperProvider;

  public SettingsStateFactory(javax.a.a_2<CompanyRepository> settingsProvider,
      javax.a.a_2<AppExecutors> helperProvider) {
    this.settingsProvider = settingsProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public final Object a() {
    PasswordChangeViewModel instance = new PasswordChangeViewModel(settingsProvider.a());
    // The helper is injected as a field after construction.
    instance.helper = helperProvider.a();
    // The instance is returned only after its helper field is set, so callers never receive it
    // without one.
    return instance;
  }
}
