/*
 * Interstitial HTML ad: on top of the base setup it turns on app cache, DOM storage, databases and
 * file access, keeping cache and database files under the app's own cache and database paths. Its
 * bridge reports position code 2 whatever the view's location, and clearCloseColor drops any close
 * color.
 */
package com.yandex.metrica.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.webkit.WebSettings;

import java.io.File;

final class HtmlInterstitialWebView extends HtmlAdWebView {
    HtmlInterstitialWebView(final Context context) {
        super(context);
    }

    @Override
    void clearCloseColor() {
        closeColor = null;
    }

    @Override
    void setupWebView(final Context context) {
        super.setupWebView(context);
        final WebSettings settings = getSettings();
        // Both paths are fixed names, so every interstitial view shares one cache directory and
        // one database.
        settings.setAppCachePath(new File(getContext().getCacheDir(), "com.yandex.metrica.ads.cache").getAbsolutePath());
        settings.setDatabasePath(getContext().getDatabasePath("com.yandex.metrica.ads.db").getAbsolutePath());
        // 8 * 1024 * 1024 = 8,388,608 bytes, an 8 MiB limit for the app cache.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    void addActionsInterface(final Context context) {
        addJavascriptInterface(new HtmlInterstitialWebView.InterstitialAdPerformActionsJavascriptInterface(this, context), "AdPerformActionsJSI");
    }

    static class InterstitialAdPerformActionsJavascriptInterface extends HtmlAdWebView.AdPerformActionsJavascriptInterface {
        InterstitialAdPerformActionsJavascriptInterface(final HtmlInterstitialWebView interstitialAdWebView, final Context context) {
            super(interstitialAdWebView, context);
        }

        @Override
        int getViewTypeByViewLocation(final Rect viewRect) {
            // Fixed code; the position-based choice of 0 or 1 in the base bridge does not apply
            // here.
            return 2;
        }
    }
}
