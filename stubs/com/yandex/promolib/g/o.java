package com.yandex.promolib.g;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the maker's old promo library's resource lookups by name (an R8 name; not in the
 * tree): 0, or no view, when the app has no resource of that name.
 */
public final class o {
    private o() {
    }

    private static int identifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** The view of that id name under the given view. */
    public static View a(View parent, String name) {
        if (parent == null) {
            return null;
        }
        int id = identifier(parent.getContext(), name, "id");
        return id == 0 ? null : parent.findViewById(id);
    }

    /** The layout of that name. */
    public static int a(Activity activity, String name) {
        return identifier(activity, name, "layout");
    }

    /** The id of that name. */
    public static int b(Activity activity, String name) {
        return identifier(activity, name, "id");
    }
}
