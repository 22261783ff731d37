/*
 * Social auth method tagged native_social that carries an Intent.
 */
package com.yandex.passport.internal.ui.social

import android.content.Intent

internal data class NativeSocial(val nativeSocialIntent: Intent) :
    SocialAuthMethod("native_social")
