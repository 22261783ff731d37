// Stand-in for the maker's old promo library (not in the tree): a banner click is queued as a
// report of the banner's target for the library's server (the queue keeps it; nothing sends it here).
package com.yandex.promolib.impl;

import unnamed.RequestQueue;

public final class BannerClickHandler implements ClickHandler {
    private final RequestQueue requestQueue;
    private final String targetUrl;

    public BannerClickHandler(RequestQueue requestQueue, String targetUrl) {
        this.requestQueue = requestQueue;
        this.targetUrl = targetUrl;
    }

    @Override
    public void handle() {
        requestQueue.add("click", targetUrl);
    }
}
