package com.yandex.passport.internal.upgrader

import app.passport.misc.createDefaultConfig

object UpgraderDelegates {
    /**
     * Storage and lifetime of this reference come from the createDefaultConfig delegate.
     */
    internal var cachedRef: AccountUpgraderImpl? by createDefaultConfig()
}
