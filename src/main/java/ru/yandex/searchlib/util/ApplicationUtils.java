/*
 * Static helpers: a fixed list of package names, a switch that enables or disables one of the
 * app's own components through PackageManager, and a lookup of the key with the smallest mapped
 * value.
 */
package ru.yandex.searchlib.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import ru.yandex.searchlib.SearchLibInternalCommon;

public abstract class ApplicationUtils {

    /**
     * Built with Arrays.asList, so the list has a fixed size and add or remove throws
     * UnsupportedOperationException.
     */
    public final static List SEARCH_PLUGIN_PACKAGES = Arrays.asList(
            "ru.yandex.searchplugin",
            "ru.yandex.searchplugin.beta",
            "ru.yandex.searchplugin.dev",
            "ru.yandex.searchplugin.testing",
            "ru.yandex.searchplugin.nightly",
            "ru.yandex.searchplugin.next",
            "ru.yandex.searchplugin.fb"
            );

    public static void setComponentEnabled(final Context ctx, final Class cls, final boolean enabled) {
        final PackageManager pm = ctx.getPackageManager();
        final ComponentName comp = new ComponentName(ctx, cls);
        // An explicit ENABLED or DISABLED state overrides the component's manifest default until
        // it is changed again.
        final int newState = enabled
                ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;

        try {
            // DONT_KILL_APP keeps the running process alive. Any failure is logged and swallowed,
            // so callers get no signal that it failed.
            pm.setComponentEnabledSetting(comp, newState, PackageManager.DONT_KILL_APP);
        } catch (Throwable t) {
            SearchLibInternalCommon.logException(t);
        }
    }

    public static String findLeastValueKey(HashMap<String, Long> hashMap, Collection<String> collection) {
        long leastValue = Long.MAX_VALUE;
        String leastKey = null;
        for (String key : collection) {
            Long value = hashMap.get(key);
            // Keys missing from the map are skipped. The strict < keeps the first key on ties and
            // never picks a value of Long.MAX_VALUE. Example: {a=5, b=3} with [a, b, c] gives "b",
            // and an empty collection gives null.
            if (value != null && value < leastValue) {
                leastValue = value;
                leastKey = key;
            }
        }
        return leastKey;
    }

}
