/*
 * Declares a Retrofit endpoint that fetches the system message for a language as an RxJava
 * Observable, together with the Gson-mapped classes its JSON body is read into.
 */
package com.elvezo.elvezo.network;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface SystemMessageService {
    /**
     * The leading slash makes the path resolve from the base URL's host root; the token is sent as
     * given in the Authorization header.
     */
    @GET("/v1/system-message")
    Observable<SystemMessage> getSystemMessage(
            @Header("Authorization") String accessToken,
            @Query("lang") String languageCode
    );

    class SystemMessage {
        @SerializedName("message_id")
        private String messageID;

        @SerializedName("message_content")
        private SystemMessageContent content;

        @SerializedName("created_at")
        private String createdAt;

        @SerializedName("updated_at")
        private String updatedAt;

        /**
         * A body without is_important leaves this false.
         */
        @SerializedName("is_important")
        private boolean isImportant;
    }

    class SystemMessageContent {
        @SerializedName("message_title")
        private String messageTitle;

        @SerializedName("message_body")
        private String messageBody;
    }
}
