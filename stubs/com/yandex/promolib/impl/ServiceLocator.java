// Stand-in for the maker's old promo library (not in the tree): the library's shared request queue.
package com.yandex.promolib.impl;

import android.content.Context;

import unnamed.RequestQueue;

public final class ServiceLocator {
    private static RequestQueue requestQueue;

    private ServiceLocator() {
    }

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = new RequestQueue();
        }
        return requestQueue;
    }
}
