/*
 * Social auth method tagged native_mail_oauth that carries an Intent.
 */
package com.yandex.passport.internal.ui.social

import android.content.Intent

internal data class NativeMail(val nativeSocialIntent: Intent) :
    SocialAuthMethod("native_mail_oauth")
