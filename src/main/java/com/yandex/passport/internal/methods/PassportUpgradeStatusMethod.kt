package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.upgrader.AccountUpgrader

/** The codec of the upgrade-status method's source argument: the source's name. */
object PassportUpgradeStatusMethod : BundleCodec {
    override fun getKey(): String = "upgrade_source"

    override fun readFrom(bundle: Bundle): Any? = bundle.getString(key)?.let { AccountUpgrader.valueOf(it) }

    override fun writeTo(bundle: Bundle, value: Any?) = bundle.putString(key, (value as AccountUpgrader).name)
}
