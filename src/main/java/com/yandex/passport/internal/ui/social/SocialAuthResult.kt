package com.yandex.passport.internal.ui.social

/** The result of a social sign-in, such as the native app's intent. */
internal sealed class SocialAuthResult
