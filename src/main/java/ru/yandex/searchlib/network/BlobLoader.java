/*
 * Loads cached blobs by key and hands them to a callback as bitmaps. load asks the cache for the
 * entry's stream and decodes it with BitmapFactory through decodeAndConsume. It reports either the
 * result through Consumer.accept or a failure through Consumer.onError, and closes the stream on
 * every path. createFileCache builds the directory-backed cache a loader can be constructed with.
 */
package ru.yandex.searchlib.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;

import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.Utils;

public final class BlobLoader<C extends Cache> {

    /**
     * Concrete subclass because FileCache is abstract; it adds nothing to it.
     */
    public static final class DummyFileCache extends FileCache {
        public DummyFileCache(@NonNull File directory) {
            super(directory);
        }
    }

    public interface Transformer<T> {

        Transformer DEFAULT = new Transformer<Bitmap>() {
        };
    }

    public final Cache cache;

    public BlobLoader(@NonNull C cache) {
        this.cache = cache;
    }

    /**
     * BitmapFactory.decodeStream returns null for data it cannot decode, so accept may receive
     * null; only OutOfMemoryError is turned into onError. The stream is returned for the caller to
     * close.
     */
    public static InputStream decodeAndConsume(BufferedInputStream stream, Transformer transformer, Consumer consumer) {
        try {
            // The stream is always decoded as a bitmap
            consumer.accept(BitmapFactory.decodeStream(stream));
        } catch (OutOfMemoryError e) {
            consumer.onError();
        }
        return stream;
    }

    public interface Consumer<T> {

        void accept(T resource);

        void onError();


        /**
         * No-op consumer for callers that do not need the result.
         */
        Consumer EMPTY = new Consumer() {
            @Override
            public void accept(final Object resource) {
                //do nothing
            }

            @Override
            public void onError() {
                //do nothing
            }
        };
    }

    @SuppressWarnings("unused")
    public static class TransformException extends Exception {
        public TransformException(@NonNull final String message) {
            super(message);
        }
    }

    @SuppressWarnings("unused")
    public static class DownloadException extends Exception {

        public DownloadException(@NonNull final String message) {
            super(message);
        }

        public DownloadException(@NonNull Throwable e) {
            super(e);
        }
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public static class CacheException extends Exception {

        public CacheException(@NonNull final String message) {
            super(message);
        }
    }

    public final void load(@NonNull String key, Transformer transformer, Consumer consumer) {
        InputStream stream = null;
        try {
            BufferedInputStream entryStream = cache.openEntry(key);
            stream = entryStream;
            // A missing entry is reported through consumer.onError; nothing is thrown for it.
            if (entryStream != null) {
                stream = decodeAndConsume(entryStream, transformer, consumer);
                int logLevel = Log.level;
                return;
            } else {
                final CacheException exception = new CacheException("There is no entry with key=" + key + " in cache");
                consumer.onError();
                return;
            }
        } finally {
            // Runs on both paths; stream is null when no entry existed.
            Utils.closeQuietly(stream);
        }
    }

    @NonNull
    public static FileCache createFileCache(@NonNull final Context context) {
        // Entries live in "imageCache" under the app's cache directory, created on first use.
        File cacheDir = new File(context.getCacheDir(), "imageCache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return new DummyFileCache(cacheDir);
    }
}
