package ru.yandex.searchlib.network;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import ru.yandex.searchlib.util.FileNameGenerator;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.Utils;

public abstract class Cache {

    /**
     * Open entry with given key for reading, or return null if no such entry exists
     * @param key - key for lookup
     * @return whole entry contents or null
     */
    public abstract BufferedInputStream openEntry(@NonNull String key);

    /**
     * Write stream contents into entry with given key and close the output stream
     * whichever happens
     * @param inputStream - stream to write from
     * @param key - key for lookup
     * @return true if stream was successfully written, false otherwise
     */
    public final boolean writeStream(@NonNull final InputStream inputStream, @NonNull final String key) {
        // Entries live in the FileCache directory, so this must be called on a FileCache instance.
        final File parent = ((FileCache) this).directory;
        if (!parent.exists()) {
            if (!parent.mkdirs()) {
                return false;
            }
        }
        // The file name is the MD5 hex of the key, the same name that FileCache.openEntry looks
        // up.
        File destFile = new File(parent, FileNameGenerator.md5Hex(key));
        if (!destFile.exists()) {
            try {
                if (!destFile.createNewFile()) {
                    return false;
                }
            } catch (IOException e) {
                return false;
            }
        }

        BufferedOutputStream out;
        try {
            // FileOutputStream truncates the file, so an existing entry is overwritten.
            out = new BufferedOutputStream(new FileOutputStream(destFile));
        } catch (FileNotFoundException e) {
            int logLevel = Log.level;
            return false;
        }
        try {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at the end of the stream; a zero-length read just loops again.
            // The input stream is left open for the caller.
            while ((read = inputStream.read(buffer, 0, buffer.length)) >= 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            // A failed copy removes the partial file, so later lookups find no entry.
            destFile.delete();
        } finally {
            Utils.closeQuietly(out);
        }
        return false;
    }
}
