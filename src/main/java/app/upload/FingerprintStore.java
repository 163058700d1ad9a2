/*
 * Implements the tus client's URL store on SharedPreferences. Each fingerprint maps to one string
 * entry under a "fingerprint:" prefix, written with apply. get turns the stored string back into a
 * URL.
 */
package app.upload;

import android.content.SharedPreferences;

import java.net.MalformedURLException;
import java.net.URL;

import io.tus.java.client.TusURLStore;

/**
 * Keeps each upload's URL under its fingerprint in the preferences, so that an upload broken off
 * can be resumed later, also after a restart.
 */
public class FingerprintStore implements TusURLStore {
    public SharedPreferences prefs;

    public FingerprintStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public void set(String fingerprint, URL url) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a get right after set already sees the URL.
        prefs.edit().putString("fingerprint:" + fingerprint, url.toString()).apply();
    }

    @Override
    public URL get(String fingerprint) {
        String url = prefs.getString("fingerprint:" + fingerprint, null);
        try {
            return url == null ? null : new URL(url);
        } catch (MalformedURLException e) {
            // An entry that no longer parses as a URL is deleted and reported as absent, the same
            // as a missing key.
            remove(fingerprint);
            return null;
        }
    }

    @Override
    public void remove(String fingerprint) {
        prefs.edit().remove("fingerprint:" + fingerprint).apply();
    }
}
