/*
 * Contract for uploading messages, getting the APIRequest and checking connectivity.
 */
package com.elvezo.elvezo.network;

public interface NetWorkService {
    void uploadDataToServer(String message);
    APIRequest getAPIRequest();
    boolean isNetworkConnected();
}
