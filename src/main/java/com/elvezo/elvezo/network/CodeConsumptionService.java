/*
 * Declares a Retrofit endpoint that POSTs a DataModal token body to consumption/v1 with five
 * headers. It emits the response as a Gson JsonObject through an RxJava Observable.
 */
package com.elvezo.elvezo.network;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface CodeConsumptionService {

  /**
   * The path resolves against the base URL of the Retrofit that creates this interface.
   */
  @POST("consumption/v1")
  Observable<JsonObject> useCode(
      @Header("Authorization") String authorization,
      @Header("Lang") String lang,
      @Header("distributor") String distributor,
      @Header("os") String os,
      @Header("app-version") String appVersion,
      @Body DataModal body
  );

  class DataModal {
    private String token;
    public DataModal(String token) {
      this.token = token;
    }

    public String getToken() {
      return token;
    }

    public void setToken(String token) {
      this.token = token;
    }

  }

}
