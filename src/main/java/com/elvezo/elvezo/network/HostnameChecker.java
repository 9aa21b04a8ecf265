package com.elvezo.elvezo.network;

import android.os.AsyncTask;
import android.view.View;

import java.net.InetAddress;

/**
 * Looks the host name up off the main thread and shows the message box when it does not resolve
 * (hides it when it does). Written from its caller, CoinListFragment.
 */
public class HostnameChecker extends AsyncTask<Void, Void, Boolean> {
    private final View _msgBox;
    private final String _host;

    public HostnameChecker(View msgBox, String host) {
        _msgBox = msgBox;
        _host = host;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            InetAddress.getByName(_host);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean resolved) {
        _msgBox.setVisibility(resolved ? View.GONE : View.VISIBLE);
    }
}
