package com.yandex.passport.internal.upgrader

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Written (no file holds it; [UpgraderDelegates.cachedRef] keeps one): the library's account
 * upgrader. No file reads a member of it.
 */
class AccountUpgraderImpl

/**
 * Written ([UpgraderDelegates.cachedRef]'s delegate, R8's name for it lost: the import named another
 * part's config maker): keeps the one reference for the process, unset until set.
 */
class UpgraderReference<T> : ReadWriteProperty<Any?, T?> {
    @Volatile
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.value = value
    }
}
