package com.yandex.passport.internal.ui.challenge.logout

import Bd.l
import android.content.Intent
import android.net.Uri
import com.yandex.passport.internal.util.ActivityUtils

class LogoutComposeCallback(
    private val activity: LogoutComposeActivity,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 expects a String URL; any other type throws ClassCastException here.
                val url = value as String
                ActivityUtils.startActivitySafely(activity, Intent("android.intent.action.VIEW", Uri.parse(url)))
                Unit
            }
            else -> {
                // Every kind except 0 lands here and requires an Exception value.
                val e = value as Exception
                l.p(activity, e)
                Unit
            }
        }
    }
}
