package com.yandex.passport.sloth.ui.webview

/** The view-based web sign-in screen's web view source, which its view model takes; no member is called. */
interface WebViewProvider
