package com.yandex.promolib.utils;

import android.app.Activity;
import android.view.View;

import com.yandex.promolib.g.o;

/**
 * Stand-in for the maker's old promo library's resource lookups by name under their plain name
 * (not in the tree): the same lookups as its R8-named {@link o}.
 */
public final class ResourcesUtils {
    private ResourcesUtils() {
    }

    public static int getId(Activity activity, String name) {
        return o.b(activity, name);
    }

    public static int getLayoutId(Activity activity, String name) {
        return o.a(activity, name);
    }

    public static View getView(View parent, String name) {
        return o.a(parent, name);
    }
}
