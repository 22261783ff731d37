package com.yandex.metrica.ads;

import android.content.Context;
import android.graphics.Rect;

import org.json.JSONObject;

class HtmlExpandableAdWebView$ExpandableAdPerformActionsJavascriptInterface extends HtmlAdWebView.AdPerformActionsJavascriptInterface {
    final HtmlExpandableAdWebView webView;

    HtmlExpandableAdWebView$ExpandableAdPerformActionsJavascriptInterface(final HtmlExpandableAdWebView webView, final Context context) {
        super(webView, context);
        this.webView = webView;
    }

    @Override
    @SuppressWarnings("unused")
    public void performActions(final String jsonActions) {
        try {
            new AdActionParser(new JSONObject(jsonActions)).perform(webView.getContext(), 0, webView.placement);
        } catch (Exception unused) {
        }
    }

    @SuppressWarnings("unused")
    public void onCollapse(final String jsonActions) {
        webView.expanded = false;
        if (webView.expandListener != null) {
            webView.expandListener.onCollapsed();
        }

        try {
            new AdActionParser(new JSONObject(jsonActions)).onCollapse();
        } catch (Exception unused) {
        }
    }

    @SuppressWarnings("unused")
    public void onExpand(final String jsonActions) {
        webView.expanded = true;
        if (webView.expandListener != null) {
            webView.expandListener.onExpanded();
        }

        try {
            new AdActionParser(new JSONObject(jsonActions)).onExpand();
        } catch (Exception unused) {
        }
    }

    @Override
    public String getBannerInfo() {
        return "{\"isDelicate\": true}";
    }

    @Override
    int getViewTypeByViewLocation(final Rect viewRect) {
        return -1;
    }
}
