package ru.yandex.searchlib.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import ru.yandex.searchlib.network.InformersDataResponse;
import unnamed.ObjectWritable;
import unnamed.SearchLib;

/** The older bar's cache: an answer written under its key into the app's cache folder. */
public final class CacheProvider {
    private CacheProvider() {
    }

    /** Throws an unchecked exception when the answer can't be written. */
    public static void put(String key, ObjectWritable value) {
        final File file = file(key);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            value.write(out);
        } catch (IOException e) {
            throw new IllegalStateException("Can't cache " + key, e);
        }
    }

    private static File file(String key) {
        final Context context = SearchLib.getContext();
        return new File(context.getCacheDir(), key);
    }

    /** The answer stored under the key (the bar's informers, the one answer cached), or null when none can be read. */
    public static Object retrieve(String key) {
        final File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream fileIn = new FileInputStream(file);
             ObjectInputStream in = new ObjectInputStream(fileIn)) {
            return InformersDataResponse.objectCreator.create(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static void delete(String key) {
        file(key).delete();
    }

    /** Whether the answer under the key was stored longer than lifetime (ms) ago, or is missing. */
    public static boolean isOutdated(String key, long lifetime) {
        final File file = file(key);
        return !file.exists() || file.lastModified() + lifetime < System.currentTimeMillis();
    }
}
