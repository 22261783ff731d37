package com.yandex.promolib;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the maker's old promo library's native text banner view (not in the tree): an empty frame. */
public class NativeTextLayout extends FrameLayout {
    public NativeTextLayout(Context context) {
        super(context);
    }
}
