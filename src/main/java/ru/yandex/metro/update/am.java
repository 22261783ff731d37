package ru.yandex.metro.update;

import android.content.Context;

import androidx.annotation.NonNull;

import com.app.updater.core.Updater;

/**
 * The older version's updater: starts an update through the maker's shared updater, made on first
 * use. Its update service is not here (see the stand-in): with updates off nothing starts.
 */
public final class am {

    @NonNull
    private final Context context;

    public am(@NonNull Context context) {
        this.context = context;
    }

    /** Starts the update: makes the shared updater where none is yet. */
    public void c() {
        Updater instance = Updater.instance;
        if (instance == null) {
            synchronized (Updater.class) {
                instance = Updater.instance;
                if (instance == null) {
                    instance = new Updater(context, null);
                    Updater.instance = instance;
                }
            }
        }
        // The download itself (the updater's ApkDownloadService) is not in the build: with the
        // stand-in's updates off, nothing is fetched.
    }
}
