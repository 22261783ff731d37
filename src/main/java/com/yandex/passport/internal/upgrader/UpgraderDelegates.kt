/*
 * Holds a process-wide AccountUpgraderImpl slot whose reads and writes go through the
 * UpgraderReference delegate.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.internal.upgrader.UpgraderReference as createDefaultConfig

object UpgraderDelegates {
    internal var cachedRef: AccountUpgraderImpl? by createDefaultConfig()
}
