/*
 * Hosts an HTML ad and registers a JavaScript bridge under the name AdPerformActionsJSI. When the
 * page calls performActions with a JSON string, the bridge stops the previous action and, if
 * actions are enabled, starts a new one through AdUtils with the view's rect, placement, a close
 * color extra and a position code. A configuration change stops the running action. Subclasses
 * swap in their own bridge by overriding addActionsInterface with the same name, which
 * stopAdActivity relies on to find it.
 */
package com.yandex.metrica.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import java.lang.ref.WeakReference;

class HtmlAdWebView extends BaseWebView {
    AdPlacement placement;
    /**
     * Volatile because bridge methods run on a WebView thread, not the UI thread that sets this
     * flag.
     */
    volatile boolean actionsEnabled = true;

    HtmlAdWebView(final Context context) {
        super(context);
    }

    @Override
    void setupWebView(final Context context) {
        super.setupWebView(context);
        addActionsInterface(context);
    }

    void setActionsEnabled(final boolean flag) {
        actionsEnabled = flag;
    }

    void setPlacement(final AdPlacement placement) {
        this.placement = placement;
    }

    @SuppressLint("AddJavascriptInterface")
    void addActionsInterface(final Context context) {
        addJavascriptInterface(new HtmlAdWebView.AdPerformActionsJavascriptInterface(this, context), "AdPerformActionsJSI");
    }

    @Override
    protected String getUserAgent() {
        return HtmlScripts.HEAD_SCRIPT + HtmlScripts.TAIL_SCRIPT + super.getUserAgent();
    }

    Rect getViewRect() {
        return AdUtils.getViewRect((View) this);
    }

    @Override
    protected void onConfigurationChanged(final Configuration newConfig) {
        stopAdActivity();
        super.onConfigurationChanged(newConfig);
    }

    void stopAdActivity() {
        final Object javascriptInterface = getJavascriptInterface("AdPerformActionsJSI");
        if (javascriptInterface instanceof HtmlAdWebView.AdPerformActionsJavascriptInterface) {
            ((HtmlAdWebView.AdPerformActionsJavascriptInterface) javascriptInterface).stopActivity();
        }
    }

    static class AdPerformActionsJavascriptInterface {
        final WeakReference<Context> contextRef;
        final HtmlAdWebView webView;
        AdActionHandle activeAction;

        AdPerformActionsJavascriptInterface(final HtmlAdWebView webView, final Context context) {
            this.webView = webView;
            // Held weakly so the bridge does not keep the context alive; once it is collected,
            // performActions passes null to AdUtils.
            this.contextRef = new WeakReference<Context>(context);
            activeAction = null;
        }

        @SuppressWarnings("unused")
        public void performActions(final String jsonActions) {
            // The previous action is stopped even when actions are disabled, so disabling still
            // ends a running one.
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

            // The extra is added only while a close color is set; otherwise the bundle is empty.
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
            // Example: screen height 1920 and centerY 1200 give 720 < 1200, so 0; centerY 960
            // gives 960 < 960, which is false, so 1.
            return AdUtils.getScreenHeight(webView.getContext()) - viewRect.centerY() < viewRect.centerY() ? 0 : 1;
        }
    }
}
