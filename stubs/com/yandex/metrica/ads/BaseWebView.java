package com.yandex.metrica.ads;

import android.content.Context;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the maker's old ad SDK (an ad service, not rebuilt): the web view an HTML ad shows in. It runs scripts, keeps the script interfaces it is given by name and the close button's colour; no ad page loads. */
class BaseWebView extends WebView {
    Integer closeColor;
    private final Map<String, Object> interfaces = new HashMap<>();

    BaseWebView(Context context) {
        super(context);
        setupWebView(context);
    }

    void setupWebView(Context context) {
        getSettings().setJavaScriptEnabled(true);
    }

    protected String getUserAgent() {
        return getSettings().getUserAgentString();
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        interfaces.put(name, object);
    }

    Object getJavascriptInterface(String name) {
        return interfaces.get(name);
    }

    void clearCloseColor() {
        closeColor = null;
    }

    void refreshIfCollapsed() {
        reload();
    }
}
