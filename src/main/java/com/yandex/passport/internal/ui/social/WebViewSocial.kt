/*
 * Social auth method tagged webview_social with optional nativeApplication and trackId strings.
 */
package com.yandex.passport.internal.ui.social

internal data class WebViewSocial(val nativeApplication: String?, val trackId: String?) :
    SocialAuthMethod("webview_social")
