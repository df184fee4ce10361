/*
 * Keeps the HTTP client's cookies in a JDK in-memory store and mirrors each one into a map keyed
 * by name, domain and path. That map is written as JSON to the app's shared preferences after
 * every add or removal. The constructor reads the JSON back and re-adds the unexpired cookies to
 * both the store and the map. Reads go to the memory store only, and every public method is
 * synchronized on the instance, so the store and the map change together.
 */
package com.alreto.aimprosoftchat.http;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A cookie store kept in memory and written to the app's preferences on every change, so the
 * session and remember-me cookies outlive the process. Expired cookies are dropped when loaded.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFERENCES_NAME = "CookiePersistence";
    private static final String COOKIES_KEY = "cookies";

    private final CookieStore store = new CookieManager().getCookieStore();
    /**
     * Insertion order is kept, so the saved list follows the order cookies were first added;
     * re-adding a key replaces its entry in place.
     */
    private final Map<String, StoredCookie> stored = new LinkedHashMap<>();
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public PersistentCookieStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        load();
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        store.add(uri, cookie);
        // A max-age of 0 deletes a cookie, so its saved copy is dropped rather than kept.
        if (cookie.getMaxAge() == 0) {
            stored.remove(key(cookie));
        } else {
            stored.put(key(cookie), new StoredCookie(uri, cookie));
        }
        save();
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        return store.get(uri);
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        return store.getCookies();
    }

    @Override
    public synchronized List<URI> getURIs() {
        return store.getURIs();
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        boolean removed = store.remove(uri, cookie);
        stored.remove(key(cookie));
        save();
        return removed;
    }

    @Override
    public synchronized boolean removeAll() {
        boolean removed = store.removeAll();
        stored.clear();
        save();
        return removed;
    }

    private static String key(HttpCookie cookie) {
        // Null parts concatenate as "null": a cookie named a with no domain and path "/" keys as
        // "a|null|/". Cookies that differ only in value share a key, and the later one wins.
        return cookie.getName() + "|" + cookie.getDomain() + "|" + cookie.getPath();
    }

    private void load() {
        List<StoredCookie> list = gson.fromJson(preferences.getString(COOKIES_KEY, "[]"),
                new TypeToken<List<StoredCookie>>() {}.getType());
        long now = System.currentTimeMillis();
        for (StoredCookie storedCookie : list) {
            // Session cookies (-1) are always restored, and the others only while their expiry is
            // still ahead. Skipped ones never reach the map, so the next save drops them from the
            // preferences.
            if (storedCookie.expiresAt < 0 || storedCookie.expiresAt > now) {
                HttpCookie cookie = storedCookie.toCookie(now);
                store.add(storedCookie.uri == null ? null : URI.create(storedCookie.uri), cookie);
                stored.put(key(cookie), storedCookie);
            }
        }
    }

    private void save() {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().putString(COOKIES_KEY, gson.toJson(new ArrayList<>(stored.values()))).apply();
    }

    /**
     * A cookie as written to the preferences; expiresAt is -1 for a session cookie.
     */
    private static class StoredCookie {
        /**
         * Gson stores these fields under their own names, so renaming one loses that value for
         * cookies saved earlier.
         */
        String uri;
        String name;
        String value;
        String domain;
        String path;
        long expiresAt;
        boolean secure;
        boolean httpOnly;
        int version;

        StoredCookie(URI uri, HttpCookie cookie) {
            this.uri = uri == null ? null : uri.toString();
            name = cookie.getName();
            value = cookie.getValue();
            domain = cookie.getDomain();
            path = cookie.getPath();
            // Max-age seconds become an absolute time in milliseconds, so the remaining life can
            // be worked out after a restart. For example, max-age 3600 at now 1,000,000 gives
            // 4,600,000.
            expiresAt = cookie.getMaxAge() < 0 ? -1 : System.currentTimeMillis() + cookie.getMaxAge() * 1000;
            secure = cookie.getSecure();
            httpOnly = cookie.isHttpOnly();
            version = cookie.getVersion();
        }

        HttpCookie toCookie(long now) {
            HttpCookie cookie = new HttpCookie(name, value);
            cookie.setDomain(domain);
            cookie.setPath(path);
            // The remaining life is recomputed in whole seconds, rounded down: 2,500 ms left gives
            // a max-age of 2.
            cookie.setMaxAge(expiresAt < 0 ? -1 : (expiresAt - now) / 1000);
            cookie.setSecure(secure);
            cookie.setHttpOnly(httpOnly);
            cookie.setVersion(version);
            return cookie;
        }
    }
}
