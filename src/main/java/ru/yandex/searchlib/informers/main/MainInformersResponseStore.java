package ru.yandex.searchlib.informers.main;

import android.content.Context;

import ru.yandex.searchlib.network.FileCache;

/**
 * Keeps the main informers' last answer at hand, beside the file cache that their images are
 * loaded into (the answer itself is in the retriever's JSON cache).
 */
public class MainInformersResponseStore {
    public final FileCache fileCache;
    private volatile MainInformersResponse lastResponse;

    public MainInformersResponseStore(FileCache fileCache) {
        this.fileCache = fileCache;
    }

    public void save(Context context, MainInformersResponse response) {
        lastResponse = response;
    }

    public MainInformersResponse get() {
        return lastResponse;
    }
}
