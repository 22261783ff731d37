package com.yandex.passport.sloth.ui.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client whose only hook is page-load progress, which it routes through owner to the
 * controller's web view.
 */
public final class WebViewChromeClient extends WebChromeClient {

    public final ChooserBrandingLambda owner;

    public WebViewChromeClient(ChooserBrandingLambda owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // The back-navigation state is queried here, but its result is not used.
        owner.controller.ui.webView.canGoBack();
    }
}
