package com.yandex.metrica.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;

class HtmlAdWebView extends BaseWebView {
    AdPlacement placement;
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
        addJavascriptInterface(new HtmlAdWebView$AdPerformActionsJavascriptInterface(this, context), "AdPerformActionsJSI");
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
        if (javascriptInterface instanceof HtmlAdWebView$AdPerformActionsJavascriptInterface) {
            ((HtmlAdWebView$AdPerformActionsJavascriptInterface) javascriptInterface).stopActivity();
        }
    }
}
