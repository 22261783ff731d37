/*
 * Receives either the downloaded bytes or an error from AdvertDownloadSession.start.
 */
package com.yandex.advertkit.advert;

public interface AdvertDownloadListener {
    void onDownloadSuccess(byte[] result);

    void onDownloadError(com.yandex.runtime.Error error);
}
