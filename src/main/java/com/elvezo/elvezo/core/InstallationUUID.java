/*
 * Lazily builds one shared instance holding a per-install identifier kept in the default
 * SharedPreferences under kUUID_KEY.
 */
package com.elvezo.elvezo.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.UUID;

public class InstallationUUID {

    private static volatile InstallationUUID kSHARED_INSTANCE = null;
    private String _uuid = null;

    private InstallationUUID(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // An empty default stands for a missing key, so an absent value and an empty stored value
        // both lead to a new identifier.
        _uuid = pref.getString(Constants.kUUID_KEY, "");
        if (_uuid.isEmpty()) {
            SharedPreferences.Editor editor = pref.edit();
            // apply writes to memory at once and to disk in the background.
            _uuid = UUID.randomUUID().toString().toUpperCase();
            editor.putString(Constants.kUUID_KEY, _uuid);
            editor.apply();
        }
    }

    public static InstallationUUID getInstance(Context context) {
        // Double-checked locking on the volatile field builds one instance even with concurrent
        // first calls. Only the first caller's context is ever used.
        if (kSHARED_INSTANCE == null) {
            synchronized (InstallationUUID.class) {
                if (kSHARED_INSTANCE == null) {
                    kSHARED_INSTANCE = new InstallationUUID(context);
                }
            }
        }
        return kSHARED_INSTANCE;
    }

    public String getUUID() {
        return _uuid;
    }
}
