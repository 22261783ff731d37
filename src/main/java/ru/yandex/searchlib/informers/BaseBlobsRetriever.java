/*
 * Base for retrievers that download blobs: it wraps the given cache in a BlobLoader, and
 * subclasses supply the set of URLs to fetch from an informers response.
 */
package ru.yandex.searchlib.informers;

import androidx.annotation.NonNull;

import java.util.HashSet;

import ru.yandex.searchlib.network.BlobLoader;
import ru.yandex.searchlib.network.Cache;

abstract class BaseBlobsRetriever<T, C extends Cache> {
    @NonNull
    public final BlobLoader<C> blobLoader;

    public BaseBlobsRetriever(@NonNull final C cache) {
        blobLoader = new BlobLoader<>(cache);
    }

    public abstract HashSet<String> extractUrls(@NonNull final CombinableInformersResponse response);
}
