package ru.yandex.searchlib.cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import unnamed.ObjectWritable;
import unnamed.SearchLib;

/** The older bar's cache: an answer written under its key into the app's cache folder. */
public final class CacheProvider {
    private CacheProvider() {
    }

    /** Throws an unchecked exception when the answer can't be written. */
    public static void put(String key, ObjectWritable value) {
        final Context context = SearchLib.getContext();
        final File file = new File(context.getCacheDir(), key);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            value.write(out);
        } catch (IOException e) {
            throw new IllegalStateException("Can't cache " + key, e);
        }
    }
}
