/*
 * A Retrofit call that posts form-encoded fields to oauth2/token with an Authorization header;
 * each map entry becomes one form field, and the response is emitted as an AccessToken.
 */
package com.elvezo.elvezo.network;

import com.elvezo.elvezo.network.account.AccessToken;
import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface TokenService {
    @FormUrlEncoded
    @POST("oauth2/token")
    Observable<AccessToken> getToken(@Header("Authorization") String auth, @FieldMap Map<String, String> fields);
}
