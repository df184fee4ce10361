package com.alreto.aimprosoftchat.http;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;

/**
 * The cookie manager of the HTTP client, with a lookup of a cookie by name.
 */
public class PersistentCookieManager extends CookieManager {

    public PersistentCookieManager(CookieStore store, CookiePolicy cookiePolicy) {
        super(store, cookiePolicy);
    }

    /**
     * @return the first stored cookie with that name, or null
     */
    public HttpCookie getCookieByName(String name) {
        for (HttpCookie cookie : getCookieStore().getCookies()) {
            if (cookie.getName().equals(name)) {
                return cookie;
            }
        }
        return null;
    }
}
