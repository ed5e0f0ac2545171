/*
 * Builds the Retrofit instance that turns the WebService interface into HTTP calls. It combines
 * the provided Gson, wrapped in a converter for request and response bodies, with the provided
 * OkHttpClient, a custom call adapter factory and the base URL held by the ApiSettings module. A
 * new Retrofit is built on every get().
 */
package com.bravazo.stories.api;

import com.google.gson.Gson;
import com.bravazo.stories.util.calladapter.CustomCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider implements Factory<Retrofit> {

  private final ApiSettings module;
  private final Provider<Gson> gsonProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitProvider(ApiSettings module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRestAdapter();
  }

  private Retrofit provideRestAdapter() {
    Gson gson = gsonProvider.get();
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    Retrofit retrofit = new Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(new CustomCallAdapterFactory())
        .baseUrl(module.getBASE_URL())
        .client(okHttpClient)
        .build();
    return Preconditions.checkNotNull(retrofit,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
