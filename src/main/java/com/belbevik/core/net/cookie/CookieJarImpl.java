/*
 * A persistent OkHttp cookie jar backed by the "cookies" SharedPreferences file. Each cookie is
 * stored as its header string, keyed by its name. Every request reloads all stored cookies and
 * keeps only those that apply.
 */
package com.belbevik.core.net.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.belbevik.core.base.BaseApp;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieJarImpl implements CookieJar {

    private static SharedPreferences prefs() {
        return BaseApp.getInstance().getSharedPreferences("cookies", Context.MODE_PRIVATE);
    }

    @Override
    public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs().edit();
        // Cookies are keyed by name only, so a cookie with the same name from another domain or
        // path overwrites the earlier one.
        for (Cookie cookie : cookies) editor.putString(cookie.name(), cookie.toString());
        // commit writes synchronously, so the cookies are on disk before the response is handled
        // further.
        editor.commit();
    }

    @NonNull
    @Override
    public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (Object value : prefs().getAll().values()) {
            // Stored strings are parsed relative to the request url. Entries that fail to parse,
            // have expired or do not match the url are skipped but are not deleted.
            Cookie cookie = Cookie.parse(url, (String) value);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) cookies.add(cookie);
        }
        return cookies;
    }

    public CookieJarImpl getCookieStore() {
        return this;
    }

    public void removeAllCookie() {
        // Synchronously clears every stored cookie.
        prefs().edit().clear().commit();
    }
}
