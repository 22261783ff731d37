package com.yandex.metrica.ads;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;

import java.lang.ref.WeakReference;

class HtmlAdWebView$AdPerformActionsJavascriptInterface {
    final WeakReference<Context> contextRef;
    final HtmlAdWebView webView;
    AdActionHandle activeAction;

    HtmlAdWebView$AdPerformActionsJavascriptInterface(final HtmlAdWebView webView, final Context context) {
        this.webView = webView;
        this.contextRef = new WeakReference<Context>(context);
        activeAction = null;
    }

    @SuppressWarnings("unused")
    public void performActions(final String jsonActions) {
        AdUtils.stopAction(activeAction);
        if (webView.actionsEnabled) {
            webView.clearCloseColor();
            final Rect rect = webView.getViewRect();
            activeAction = AdUtils.performAction(contextRef.get(), rect, webView.placement, buildPerformActionsExtras(), jsonActions, getViewTypeByViewLocation(rect));
        }
    }

    public String getBannerInfo() {
        return "{\"isDelicate\": false}";
    }

    Bundle buildPerformActionsExtras() {
        final Bundle extras = new Bundle();

        if (webView.closeColor != null) {
            extras.putInt("extra_close_color", webView.closeColor);
        }

        return extras;
    }

    void stopActivity() {
        AdUtils.stopAction(activeAction);
    }

    // 1 when the view's center lies in the upper half of the screen, 0 otherwise
    int getViewTypeByViewLocation(final Rect viewRect) {
        return AdUtils.getScreenHeight(webView.getContext()) - viewRect.centerY() < viewRect.centerY() ? 0 : 1;
    }
}
