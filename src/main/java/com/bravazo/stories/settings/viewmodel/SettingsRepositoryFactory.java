package com.bravazo.stories.settings.viewmodel;

import com.bravazo.stories.settings.repository.CompanyRepository;

public final class SettingsRepositoryFactory implements a.b.c_2 {
  private final javax.a.a_2<CompanyRepository> settingsProvider;

  public SettingsRepositoryFactory(javax.a.a_2<CompanyRepository> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object a() {
    // Each call builds a new SettingsBindingViewModel around the repository the provider yields.
    return new SettingsBindingViewModel(settingsProvider.a());
  }
}
