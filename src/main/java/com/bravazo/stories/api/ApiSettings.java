package com.bravazo.stories.api;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Settings of the network stack: the server's base URL, the preferences the login token is kept in,
 * and the interceptor that sends that token.
 */
public class ApiSettings {

  /**
   * The base URL comes from the system property "stories.base.url"; it must end with "/".
   */
  public String getBASE_URL() {
    return System.getProperty("stories.base.url", "http://127.0.0.1:8080/");
  }

  public static SharedPreferences getPreferences(Application application) {
    return PreferenceManager.getDefaultSharedPreferences(application);
  }

  /**
   * Adds the token stored under "authToken" at login as the Authorization header of each request.
   * The token is read per request, since it is stored after the client is built.
   */
  public static class AuthInterceptor implements Interceptor {

    private final SharedPreferences preferences;

    public AuthInterceptor(SharedPreferences preferences) {
      this.preferences = preferences;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
      Request request = chain.request();
      String token = preferences.getString("authToken", null);
      if (token != null && !token.isEmpty()) {
        request = request.newBuilder().header("Authorization", token).build();
      }
      return chain.proceed(request);
    }
  }
}
