package com.yandex.metrica.ads;

import android.content.Context;
import android.graphics.Rect;

class HtmlInterstitialWebView$InterstitialAdPerformActionsJavascriptInterface extends HtmlAdWebView.AdPerformActionsJavascriptInterface {
    HtmlInterstitialWebView$InterstitialAdPerformActionsJavascriptInterface(final HtmlInterstitialWebView interstitialAdWebView, final Context context) {
        super(interstitialAdWebView, context);
    }

    @Override
    int getViewTypeByViewLocation(final Rect viewRect) {
        return 2;
    }
}
