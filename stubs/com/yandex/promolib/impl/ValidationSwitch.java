// Stand-in for the maker's old promo library (not in the tree): whether the host's integration is
// checked; here for a debuggable build only (a guess: a check of the developer's manifest).
package com.yandex.promolib.impl;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class ValidationSwitch {
    private ValidationSwitch() {
    }

    public static boolean isEnabled(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
