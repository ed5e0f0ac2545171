/*
 * Creates the WebService API client from the provided Retrofit instance. When it is non-null, it
 * also registers it in WebServiceHolder's shared instance for code outside injection. Each get()
 * creates a new client and overwrites the holder with it, logging under the "AppModule" tag along
 * the way.
 */
package com.bravazo.stories.api;

import android.util.Log;

import com.bravazo.stories.remote.WebService;
import com.bravazo.stories.util.singleton.WebServiceHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class WebServiceProvider implements Factory<WebService> {

  private final ApiSettings module;

  private final Provider<Retrofit> retrofitProvider;

  public WebServiceProvider(ApiSettings module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WebService get() {
    return apiService();
  }

  private WebService apiService() {
    Retrofit retrofit = this.retrofitProvider.get();
    WebService apiService = retrofit.create(WebService.class);
    Log.i("AppModule", "webservice is here");
    if (apiService == null) {
      Log.i("AppModule", "webservice is null");
    } else {
      WebServiceHolder.Companion.getInstance().setWebService(apiService);
    }
    return Preconditions.checkNotNull(apiService,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
