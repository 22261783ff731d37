package com.yandex.promolib.g;

import android.view.View;
import android.widget.TextView;

/** Stand-in for the maker's old promo library's view helper (an R8 name; not in the tree): skips a view that is not there. */
public final class u {
    private u() {
    }

    public static void a(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void a(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }
}
