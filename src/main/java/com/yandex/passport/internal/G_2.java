package com.yandex.passport.internal;

import android.content.Context;

import com.yandex.passport.common.logger.Logger2;

/** The library's start in a process: it keeps the application context for the library's code. */
public final class G_2 {

    public static final G_2 a = new G_2();

    private G_2() {
    }

    public static void a(Context context) {
        Logger2.applicationContext = context.getApplicationContext();
    }
}
