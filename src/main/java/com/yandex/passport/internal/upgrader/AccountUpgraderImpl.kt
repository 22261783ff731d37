package com.yandex.passport.internal.upgrader

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The library's account upgrader ([UpgraderDelegates.cachedRef] keeps one). Nothing reads a member
 * of it.
 */
class AccountUpgraderImpl

/**
 * Keeps the one reference for the process, unset until set ([UpgraderDelegates.cachedRef]'s
 * delegate, R8's name for it lost: the import named another part's config maker).
 */
class UpgraderReference<T> : ReadWriteProperty<Any?, T?> {
    @Volatile
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.value = value
    }
}
