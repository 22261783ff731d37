/*
 * Fetches every image URL a subclass extracts from an informers response, one after another on the
 * calling worker thread. A URL already in the cache is decoded from the cached stream. Otherwise,
 * when the device reports a connection, the URL is downloaded over HTTP, written to the cache
 * under the URL, and then passed to the BlobLoader. The default transformer and the empty consumer
 * are used for every URL.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;

import ru.yandex.searchlib.network.BlobLoader;
import ru.yandex.searchlib.network.Cache;
import ru.yandex.searchlib.util.NetworkUtil;
import ru.yandex.searchlib.util.Utils;

/**
 * Sequentially loads images one by one
 */
public abstract class BaseImagesRetriever<T, C extends Cache> extends BaseBlobsRetriever<T, C> {
    public BaseImagesRetriever(@NonNull final C cache) {
        super(cache);
    }

    public BaseImagesRetriever(@NonNull final C cache, final int i) {
        super(cache);
    }

    @WorkerThread
    public final void loadImages(@NonNull final Context context,
                                 @NonNull final CombinableInformersResponse response) {
        // A null or empty URL set ends the call without touching the cache or the network.
        HashSet<String> urls = extractUrls(response);
        if (urls != null && !urls.isEmpty()) {
            for (String url : urls) {
                final BlobLoader.Transformer transformer = BlobLoader.Transformer.DEFAULT;
                final BlobLoader.Consumer consumer = BlobLoader.Consumer.EMPTY;
                final Cache cache = blobLoader.cache;
                if (TextUtils.isEmpty(url)) {
                    new IllegalArgumentException("Empty url");
                    continue;
                }
                // A cached entry short-circuits the download; when present, the stream returned by
                // decodeAndConsume replaces it as the one closed after this URL.
                final BufferedInputStream cachedStream = cache.openEntry(url);
                InputStream streamToClose = cachedStream;
                try {
                    if (cachedStream != null) {
                        streamToClose = BlobLoader.decodeAndConsume(cachedStream, transformer, consumer);
                    } else {
                        // types 1 and 2 are the connected states
                        final int connectionType = NetworkUtil.getConnectionType(context);
                        // Without connection type 1 or 2 the URL is left uncached and the loop
                        // moves on.
                        if (connectionType != 1 && connectionType != 2) {
                            new BlobLoader.DownloadException("No internet connection");
                        } else {
                            HttpURLConnection connection = null;
                            try {
                                final HttpURLConnection openedConnection =
                                        (HttpURLConnection) new URL(url).openConnection();
                                openedConnection.connect();
                                connection = openedConnection;
                                // Only a 200 response is read; any other code leaves this URL
                                // uncached.
                                if (connection.getResponseCode() != 200) {
                                    new BlobLoader.DownloadException("Bad response code");
                                } else {
                                    InputStream stream = null;
                                    try {
                                        stream = connection.getInputStream();
                                        if (stream == null) {
                                            new BlobLoader.TransformException("PreLoadTransformer returned null");
                                        } else if (cache.writeStream(stream, url)) {
                                            blobLoader.load(url, transformer, consumer);
                                        } else {
                                            new BlobLoader.CacheException("Error while saving in cache");
                                        }
                                    } finally {
                                        // The body stream is closed here, before the outer finally
                                        // disconnects the connection.
                                        Utils.closeQuietly(stream);
                                    }
                                }
                            } catch (IOException e) {
                                new BlobLoader.DownloadException(e);
                            } finally {
                                // connection is assigned only after connect succeeded, so a failed
                                // connect leaves nothing to disconnect.
                                if (connection != null) {
                                    connection.disconnect();
                                }
                            }
                        }
                    }
                } catch (Throwable t) {
                    // On any failure the cached stream is closed before rethrowing so the entry is
                    // not left open; on success the stream chosen above is closed instead.
                    Utils.closeQuietly(cachedStream);
                    throw t;
                }
                Utils.closeQuietly(streamToClose);
            }
        }
    }
}
