package com.yandex.metrica.ads;

import android.content.Context;

/** Stand-in for the maker's old ad SDK (an ad service, not rebuilt): the delegate of an ad view that expands; no ad loads or shows. */
class ExpandableAdViewDelegate extends AdViewDelegate {
    ExpandableAdViewDelegate(Context context, InternalAdView view) {
        super(context, view);
    }
}
