package ru.yandex.metro;

import android.content.Context;

import androidx.annotation.NonNull;

import ru.yandex.metro.update.am;

/**
 * The older version's application-wide parts, reached from any context: here its updater.
 */
public final class a_2 {

    private static a_2 instance;

    @NonNull
    private final am updater;

    private a_2(@NonNull Context context) {
        updater = new am(context);
    }

    @NonNull
    public static synchronized a_2 a(@NonNull Context context) {
        if (instance == null) {
            instance = new a_2(context.getApplicationContext());
        }
        return instance;
    }

    /** The app's updater. */
    @NonNull
    public am c() {
        return updater;
    }
}
