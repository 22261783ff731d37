package ru.yandex.searchlib;

import android.net.Uri;

/**
 * Where another application that carries the library publishes its clids: the content provider of
 * the authority PACKAGE.searchlib.provider, path "clids".
 */
public final class SearchLibContentProvider {

    private SearchLibContentProvider() {
    }

    public static Uri buildUri(String packageName) {
        return new Uri.Builder().scheme("content").authority(packageName + ".searchlib.provider").path("clids").build();
    }
}
