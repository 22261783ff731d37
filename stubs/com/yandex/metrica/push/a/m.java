package com.yandex.metrica.push.a;

import android.content.Context;

/** Stand-in for the maker's old push SDK (not rebuilt), under its R8 name: the SDK's one instance and its preferences {@code e}. */
public final class m {
    private static m instance;

    public final n e;

    private m(Context context) {
        e = new n(context.getSharedPreferences("com.yandex.metrica.push", Context.MODE_PRIVATE));
    }

    public static synchronized m a(Context context) {
        if (instance == null) {
            instance = new m(context.getApplicationContext());
        }
        return instance;
    }
}
