package ru.yandex.searchlib.network;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import ru.yandex.searchlib.util.FileNameGenerator;
import ru.yandex.searchlib.util.Log;

public abstract class FileCache extends Cache {

    public final File directory;

    public FileCache(@NonNull final File directory) {
        this.directory = directory;
    }

    /**
     * Open entry with given key for reading, or return null if no such entry exists
     *
     * @param key - key for lookup
     * @return whole entry contents or null
     */
    @Override
    public final BufferedInputStream openEntry(@NonNull final String key) {
        // Returns null when the file is missing or cannot be opened. Otherwise the caller owns the
        // returned stream and must close it.
        final File parent = directory;
        if (!new File(parent, FileNameGenerator.md5Hex(key)).exists()) {
            return null;
        }
        File file = new File(parent, FileNameGenerator.md5Hex(key));
        if (!file.exists()) {
            return null;
        }
        try {
            return new BufferedInputStream(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            int logLevel = Log.level;
        }
        return null;
    }
}
