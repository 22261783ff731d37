/*
 * Declares one no-argument callback, onFeedListUpdate, for implementers to be notified.
 */
package com.yandex.metrokit.ads.features;

public interface AdsFeedSessionListener {
    public void onFeedListUpdate();
}
