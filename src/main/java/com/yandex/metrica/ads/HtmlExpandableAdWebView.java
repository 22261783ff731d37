/*
 * Expandable HTML ad: the page reports expand and collapse through the bridge, which sets the
 * expanded flag, tells the ExpandListener and then forwards the JSON to AdActionParser. Actions
 * skip the base AdUtils path and are parsed and performed directly. While collapsed, touches reach
 * the page only in the right-edge close area, and refreshIfCollapsed refreshes only then.
 */
package com.yandex.metrica.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;

import org.json.JSONObject;

final class HtmlExpandableAdWebView extends HtmlAdWebView {
    boolean expanded = false;
    ExpandListener expandListener;

    HtmlExpandableAdWebView(final Context context) {
        super(context);
        // Disabled at construction, and the empty setActionsEnabled override keeps it false.
        actionsEnabled = false;
    }

    @Override
    protected String getUserAgent() {
        return HtmlScripts.EXPANDABLE_HEAD_SCRIPT + HtmlScripts.EXPANDABLE_TAIL_SCRIPT + super.getUserAgent();
    }

    @Override
    void setActionsEnabled(final boolean flag) {}

    void setExpandListener(final ExpandListener listener) {
        expandListener = listener;
    }

    @Override
    Rect getViewRect() {
        // No rect is needed: this bridge's performActions never measures the view, and its
        // position code is fixed at -1.
        return null;
    }

    @Override
    void clearCloseColor() {
        closeColor = null;
    }

    @Override
    void refreshIfCollapsed() {
        if (!expanded) {
            super.refreshIfCollapsed();
        }
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    void addActionsInterface(final Context context) {
        addJavascriptInterface(new HtmlExpandableAdWebView.ExpandableAdPerformActionsJavascriptInterface(this, context), "AdPerformActionsJSI");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Example: screen width 1080 and close area width 150; while collapsed, a touch at x 1000
        // is dispatched and one at x 500 returns false without reaching the page.
        return expanded || ev.getX() >= ScreenUtils.getWidth(getContext()) - ScreenUtils.getCloseAreaWidth(getContext()) ? super.dispatchTouchEvent(ev) : false;
    }

    static class ExpandableAdPerformActionsJavascriptInterface extends HtmlAdWebView.AdPerformActionsJavascriptInterface {
        final HtmlExpandableAdWebView webView;

        ExpandableAdPerformActionsJavascriptInterface(final HtmlExpandableAdWebView webView, final Context context) {
            super(webView, context);
            this.webView = webView;
        }

        @Override
        @SuppressWarnings("unused")
        public void performActions(final String jsonActions) {
            try {
                // Invalid JSON or any failure while performing is swallowed, so the page gets no
                // error back.
                new AdActionParser(new JSONObject(jsonActions)).perform(webView.getContext(), 0, webView.placement);
            } catch (Exception unused) {
            }
        }

        @SuppressWarnings("unused")
        public void onCollapse(final String jsonActions) {
            // The flag and listener are updated before parsing, so the listener hears the change
            // even when the JSON is invalid.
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
}
