package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.api.ThemeMode

/** The codec of the upgrade-status method's result: the status's name. */
object UpgradeStatusMetadata : BundleCodec {
    override fun getKey(): String = "upgrade_status"

    override fun readFrom(bundle: Bundle): Any? = bundle.getString(key)?.let { ThemeMode.valueOf(it) }

    override fun writeTo(bundle: Bundle, value: Any?) = bundle.putString(key, (value as ThemeMode).name)
}
