/*
 * Lazily opens the private preferences that ConfigRefresher writes the white-list regex into.
 */
package com.yandex.passport.internal.config

import android.content.Context
import android.content.SharedPreferences

class WhiteListRegexConfigStorage(private val context: Context) {
    val prefs: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences(WHITE_LIST_REGEX_CONFIG_KEY, Context.MODE_PRIVATE)
    }
}
