/*
 * Social auth method tagged browser_social, carrying an optional nativeApplication string.
 */
package com.yandex.passport.internal.ui.social

internal data class BrowserSocial(val nativeApplication: String?) :
    SocialAuthMethod("browser_social")
