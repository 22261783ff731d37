package com.yandex.passport.common.browser

import android.content.Context
import android.net.Uri

/**
 * The url that the browser comes back to after the provider's page (R8's `common.browser.c_2`; the
 * browser social bind's start reads it), on the host app's own scheme (its package name).
 */
object ReturnPath {
    @JvmStatic
    fun build(context: Context): String = Uri.Builder().scheme(context.packageName).authority("social").build().toString()
}
