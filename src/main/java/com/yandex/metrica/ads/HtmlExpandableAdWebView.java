package com.yandex.metrica.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;

final class HtmlExpandableAdWebView extends HtmlAdWebView {
    boolean expanded = false;
    ExpandListener expandListener;

    HtmlExpandableAdWebView(final Context context) {
        super(context);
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
        addJavascriptInterface(new HtmlExpandableAdWebView$ExpandableAdPerformActionsJavascriptInterface(this, context), "AdPerformActionsJSI");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return expanded || ev.getX() >= ScreenUtils.getWidth(getContext()) - ScreenUtils.getCloseAreaWidth(getContext()) ? super.dispatchTouchEvent(ev) : false;
    }
}
