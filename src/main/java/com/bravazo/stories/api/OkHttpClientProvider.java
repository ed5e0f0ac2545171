/*
 * Builds the OkHttpClient used for network calls. get() reads SharedPreferences from its provider,
 * then configures timeouts and an authentication interceptor that receives those preferences. Each
 * call yields a new client with its own connection pool.
 */
package com.bravazo.stories.api;

import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {

  private final ApiSettings module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public OkHttpClientProvider(ApiSettings module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    return okHttpClient();
  }

  private OkHttpClient okHttpClient() {
    SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
    // Connecting, reading and writing each time out after 20 seconds. A call that stalls longer in
    // any phase fails with an IOException.
    OkHttpClient client = new OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .addInterceptor(new ApiSettings.AuthInterceptor(sharedPreferences))
        .build();
    return Preconditions.checkNotNull(client,
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
