/*
 * Describes the update-check endpoint, a GET that sends the app's identity, versions, OS,
 * distributor and language as query parameters and yields one UpdateRequestResponse. The response
 * nests the latest app release (version, forced flag, release notes and link) and the latest
 * database version with its SQL commands. @SerializedName maps the snake_case JSON keys onto
 * camelCase fields, so the annotation strings, not the field names, must match what the server
 * sends.
 */
package com.elvezo.elvezo.network;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface UpdateService {
    /**
     * Latest app release info. forceUpdate is not in the key list above but is read from
     * force_update, and it stays false when that key is missing.
     */
    class AppUpdate{

        /**
         * app_version : string
         * release_info : string
         * link : string
         */
        @SerializedName("app_version")
        private String appVersion;

        @SerializedName("force_update")
        private boolean forceUpdate;

        @SerializedName("release_info")
        private String releaseInfo;

        @SerializedName("link")
        private String link;

        public void setAppVersion(String app_version) {
            this.appVersion = app_version;
        }

        public void setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setReleaseInfo(String release_info) {
            this.releaseInfo = release_info;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public String getReleaseInfo() {
            return releaseInfo;
        }

        public String getLink() {
            return link;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }
    }

    /**
     * dbVersion stays 0 if db_version is absent, and updateCommands stays null if update_commands
     * is missing; the getter hands back the stored list itself, so changes a caller makes to it
     * show up in this object.
     */
    class DBUpdate {

        /**
         * db_version : 0
         * update_commands : [" SQL command text to place in your SQLite"]
         */

        @SerializedName("db_version")
        private int dbVersion;

        @SerializedName("update_commands")
        private ArrayList<String> updateCommands;

        public void setDbVersion(int db_version) {
            this.dbVersion = db_version;
        }

        public void setUpdateCommands(ArrayList<String> update_commands) {
            this.updateCommands = update_commands;
        }

        public int getDbVersion() {
            return dbVersion;
        }

        public ArrayList<String> getUpdateCommands() {
            return updateCommands;
        }
    }

    class UpdateRequestResponse {
        /**
         * latest_app_info : {"app_version":"string","release_info":"string","link":"string"}
         * latest_db_info : {"db_version":0,"update_commands":["string"]}
         */
        @SerializedName("latest_app_info")
        private AppUpdate latestAppInfo = new AppUpdate();
        /**
         * Both nested objects start as empty instances, so an object built with the default
         * constructor returns non-null from both getters even before any JSON sets them.
         */
        @SerializedName("latest_db_info")
        private DBUpdate latestDBInfo = new DBUpdate();

        public void setLatestAppInfo(AppUpdate latest_app_info)
        {
            this.latestAppInfo = latest_app_info;
        }

        public void setLatestDBInfo(DBUpdate latest_db_info) {
            this.latestDBInfo = latest_db_info;
        }

        public DBUpdate getLatestDBInfo() {
            return latestDBInfo;
        }

        public AppUpdate getLatestAppInfo() {
            return latestAppInfo;
        }
    }

    /**
     * Every argument is a String, dbVersion included, so callers must convert numbers first;
     * Retrofit leaves out any query parameter whose value is null.
     */
    @GET("update/v1")
    Observable<UpdateRequestResponse> getUpdate(@Header("Authorization") String auth,
                                                @Query("instance_uuid") String uuid,
                                                @Query("user_id") String userId,
                                                @Query("app_version") String appVersion,
                                                @Query("db_version") String dbVersion,
                                                @Query("os") String os,
                                                @Query("distributor") String distributor,
                                                @Query("lang") String language);
}
