package ru.yandex.searchlib.informers;

import android.net.Uri;
import android.text.TextUtils;

/** The urls an informer's click opens: its own url or the default one, and the search app's form of it. */
public final class InformerUrlUtil {
    private InformerUrlUtil() {
    }

    /** The informer's url, or the default when it has none; null when neither is set. */
    public static Uri getUrlOrDefault(String url, String defaultUrl) {
        String result = TextUtils.isEmpty(url) ? defaultUrl : url;
        return TextUtils.isEmpty(result) ? null : Uri.parse(result);
    }

    public static Uri buildUri(String url, String defaultUrl) {
        return getUrlOrDefault(url, defaultUrl);
    }

    /** The url with the search app's screen (e.g. "stocks") as its fragment; null without a url. */
    public static Uri buildFragmentUri(String fragment, String url) {
        return TextUtils.isEmpty(url) ? null : Uri.parse(url).buildUpon().fragment(fragment).build();
    }

    public static Uri buildSearchappInformerUri(String informer, String url) {
        return buildFragmentUri(informer, url);
    }

    /** The search app is handed the url itself (its launch step names the app's package). */
    public static Uri toSearchappUri(Uri uri) {
        return uri;
    }

    public static Uri prepareUri(Uri uri) {
        return toSearchappUri(uri);
    }
}
