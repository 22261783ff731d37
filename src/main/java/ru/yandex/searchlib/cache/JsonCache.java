/*
 * Stores JSON-serialised objects as files in a searchlib-json folder under the app's cache
 * directory, one file per key. Each file is named by the MD5 hex of its key, so any key string
 * gives a valid file name. A JsonAdapter passed on each call converts in both directions, and its
 * JsonException is rethrown as IOException. Reading a key with no file returns null rather than
 * failing, and get, put and getTimestamp all resolve the same file as read, write and remove.
 */
package ru.yandex.searchlib.cache;

import android.app.Application;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.json.JsonException;
import ru.yandex.searchlib.util.FileNameGenerator;
import ru.yandex.searchlib.util.Utils;

public class JsonCache {

    public final File cacheDir;

    public JsonCache(final Application application) {
        cacheDir = new File(application.getCacheDir(), "searchlib-json");
    }

    public final Object read(final String key, final JsonAdapter adapter)
            throws IOException {
        final File file = getFile(key);
        if (!file.exists()) {
            return null;
        }
        BufferedInputStream inputStream = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(file));
            Object data;
            try {
                data = adapter.fromJson(inputStream);
            } catch (JsonException e) {
                throw new IOException(e);
            }
            return data;
        } finally {
            Utils.closeQuietly(inputStream);
        }
    }

    public final void write(final String key, final Object data,
                            final JsonAdapter adapter) throws IOException {
        final File file = getFile(key);

        // The folder is created lazily on the first write; read and remove need no folder because
        // they check whether the file exists first.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new IOException("Couldn't create dirs for " + file);
        }

        // The real file is only touched by the rename, after the whole JSON is written, so an
        // adapter error leaves the previous contents for the key in place.
        final File tmpFile = new File(file.getAbsolutePath() + ".tmp");
        BufferedOutputStream outputStream = null;
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(tmpFile));
            try {
                //noinspection unchecked
                adapter.toJson(data, outputStream);
            } catch (JsonException e) {
                throw new IOException(e);
            }
            // The stream is closed before the rename so buffered bytes reach the file; nulling the
            // reference stops the finally block from closing it a second time.
            outputStream.close();
            outputStream = null;
            if (!tmpFile.renameTo(file)) {
                throw new IOException("Couldn't rename file from:" + tmpFile + "; to:" + file);
            }
        } finally {
            Utils.closeQuietly(outputStream);
        }
    }

    public final void remove(final String key) throws IOException {
        final File file = getFile(key);
        if (file.exists() && !file.delete()) {
            throw new IOException("Couldn't delete file: " + file);
        }
    }

    public final File getFile(final String key) throws IOException {
        return new File(cacheDir, FileNameGenerator.md5Hex(key));
    }

    /** The older generation's names of read and write, and when a key was last written (0: never). */
    @SuppressWarnings("unchecked")
    public final <T> T get(final String key, final JsonAdapter<T> adapter) throws IOException {
        return (T) read(key, adapter);
    }

    public final void put(final String key, final Object data, final JsonAdapter adapter) throws IOException {
        write(key, data, adapter);
    }

    public final long getTimestamp(final String key) {
        return new File(cacheDir, FileNameGenerator.md5Hex(key)).lastModified();
    }
}
