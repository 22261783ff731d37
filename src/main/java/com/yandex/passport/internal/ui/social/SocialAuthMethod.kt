package com.yandex.passport.internal.ui.social

/** How a social sign-in runs (browser, web view, native app, mail), named by [method]. */
internal sealed class SocialAuthMethod(val method: String)
