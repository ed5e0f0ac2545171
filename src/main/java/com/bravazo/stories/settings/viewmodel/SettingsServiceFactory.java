package com.bravazo.stories.settings.viewmodel;

import com.bravazo.stories.settings.repository.CompanyRepository;

public final class SettingsServiceFactory implements a.b.c_2 {
  private final javax.a.a_2<CompanyRepository> settingsProvider;

  public SettingsServiceFactory(javax.a.a_2<CompanyRepository> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object a() {
    // Each call returns a new ProfileViewModel built from the provider's current repository.
    return new ProfileViewModel(settingsProvider.a());
  }
}
