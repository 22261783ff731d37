package com.yandex.metrica.push.a;

import android.content.SharedPreferences;

/** Stand-in for the maker's old push SDK (not rebuilt), under its R8 name: its stored numbers (0 when unset). */
public final class n {
    private final SharedPreferences preferences;

    n(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public int a(String key) {
        return preferences.getInt(key, 0);
    }

    public void a(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
