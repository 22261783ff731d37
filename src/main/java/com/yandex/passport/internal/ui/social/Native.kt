/*
 * Social auth result that holds an Intent for the native social flow.
 */
package com.yandex.passport.internal.ui.social

import android.content.Intent

internal data class Native(val nativeSocialIntent: Intent) : SocialAuthResult()
