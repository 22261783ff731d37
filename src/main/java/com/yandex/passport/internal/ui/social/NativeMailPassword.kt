/*
 * Social auth method tagged native_mail_password with a nullable primaryDisplayName.
 */
package com.yandex.passport.internal.ui.social

internal data class NativeMailPassword(val primaryDisplayName: String?) :
    SocialAuthMethod("native_mail_password")
