/*
 * Declares connectivity checks, uploading a named file, and access to an APIRequest.
 */
package com.elvezo.elvezo;

public interface NetWorkService {
    boolean isNetworkConnected();
    void uploadDataToServer(String fileName);
    APIRequest getAPIRequest();
}
