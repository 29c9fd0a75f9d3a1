/*
 * Reads and writes strings in the SharedPreferences file named by name, which is fetched from the
 * global application on every call.
 */
package com.privinia.core.zzcache;

import android.content.Context;
import android.content.SharedPreferences;

import app.client.shared.app.AppConstants;

/**
 * A named key-value cache kept in the running application's preferences.
 */
public class MCacheImpl {

    public final String name;

    public MCacheImpl(String name) {
        this.name = name;
    }

    /**
     * AppConstants.application must be set before any read or write; MODE_PRIVATE keeps the file
     * to this app.
     */
    private SharedPreferences prefs() {
        return AppConstants.application.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String fallback) {
        return prefs().getString(key, fallback);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value.
        prefs().edit().putString(key, value).apply();
    }
}
