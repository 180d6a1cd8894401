/*
 * Lazily builds one Retrofit instance and one ApiService proxy from it, both cached in static
 * fields, and wraps that proxy in a new RemoteDataSource on every provideDataSource call.
 * getRetrofit reads CFApplication.getHttpClient on first use, so that client must be ready before
 * the first data call.
 */
package com.briletro.jrgc.cfinance.data;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.briletro.jrgc.cfinance.application.CFApplication;
import com.briletro.jrgc.cfinance.data.remote.ApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiProvider {

  private static ApiService apiService;
  private static Retrofit retrofit;

  public static DataSource provideDataSource() {
    return new RemoteDataSource(getApiService());
  }

  static ApiService getApiService() {
    if (apiService == null) {
      apiService = getRetrofit().create(ApiService.class);
    }
    return apiService;
  }

  static Retrofit getRetrofit() {
    if (retrofit == null) {
      retrofit = new Retrofit.Builder()
              .client(CFApplication.getHttpClient())
              .baseUrl("https://api.lender.example/")
              .addConverterFactory(GsonConverterFactory.create())
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .build();
    }
    return retrofit;
  }

}
