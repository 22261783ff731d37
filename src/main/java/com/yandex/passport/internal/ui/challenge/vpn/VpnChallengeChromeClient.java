/*
 * Handles a WebView's request to open a new window by supplying a fresh WebView in place of a new
 * screen. The fresh WebView gets a VpnChallengeWebViewClient built from the same store and
 * activity, so pages it loads go through the same handling. The client returns that WebView
 * through the request's WebViewTransport and sends the message back.
 */
package com.yandex.passport.internal.ui.challenge.vpn;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class VpnChallengeChromeClient extends WebChromeClient {
    public final Context context;
    public final WebAmProperties store;
    public final Activity activity;

    public VpnChallengeChromeClient(Context context, WebAmProperties webAmProperties, Activity activity) {
        this.context = context;
        this.store = webAmProperties;
        this.activity = activity;
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        WebView.WebViewTransport webViewTransport;
        Object obj;
        // A null message or an obj that is not a WebViewTransport leads to returning false, which
        // declines the new window.
        if (message != null) {
            obj = message.obj;
        } else {
            obj = null;
        }
        if (!(obj instanceof WebView.WebViewTransport)) {
            webViewTransport = null;
        } else {
            webViewTransport = (WebView.WebViewTransport) obj;
        }
        if (webViewTransport == null) {
            return false;
        }
        // The popup WebView is built from the stored context, not from the requesting view.
        WebView webView2 = new WebView(this.context);
        webView2.setWebViewClient(new VpnChallengeWebViewClient(this.store, this.activity));
        webViewTransport.setWebView(webView2);
        // Sending the message hands the attached WebView back to the requester; only after that
        // does the new window receive its content.
        message.sendToTarget();
        return true;
    }
}
