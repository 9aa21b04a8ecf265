/*
 * Callback interface whose only method receives the NotifyingThread being reported.
 */
package com.elvezo.elvezo;

public interface ThreadCompleteListener {
    void notifyOfThreadComplete(NotifyingThread notifyingThread);
}
