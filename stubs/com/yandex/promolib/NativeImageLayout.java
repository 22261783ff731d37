package com.yandex.promolib;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the maker's old promo library's native image banner view (not in the tree): an empty frame. */
public class NativeImageLayout extends FrameLayout {
    public NativeImageLayout(Context context) {
        super(context);
    }
}
