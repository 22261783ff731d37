/*
 * Download handle: start reports its outcome to the given listener, and cancel stops it.
 */
package com.yandex.advertkit.advert;

public interface AdvertDownloadSession {
    void start(AdvertDownloadListener listener);

    void cancel();
}
