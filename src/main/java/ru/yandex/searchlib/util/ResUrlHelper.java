package ru.yandex.searchlib.util;

import android.net.Uri;

public abstract class ResUrlHelper {

    public static final Uri BASE_URI = new Uri.Builder().scheme("res").authority("drawable").build();

    public static String buildResUrl(int drawableId) {
        return BASE_URI.buildUpon().query(Integer.toString(drawableId)).build().toString();
    }

    /**
     * Only the scheme and authority are compared; the query is not checked.
     */
    public static boolean isResUri(Uri iconUri) {
        return iconUri != null
                && BASE_URI.getScheme().equals(iconUri.getScheme())
                && BASE_URI.getAuthority().equals(iconUri.getAuthority());
    }
}
