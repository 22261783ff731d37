package com.yandex.passport.internal.core.accounts

import org.joda.time.Instant

/**
 * Shared implementation for several components; [type] tells which one an instance serves
 * and how its four slots are used. The program makes type 16, the route details screen's input
 * (its screen's parent, the route and the route's start time); the types of the sign-in library
 * and other libraries that R8 merged into this class stand in CallDispatcherMerged.kt, out of the
 * build.
 */
class CallDispatcher {
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    @JvmField
    var type = 0

    constructor(parent: Any?, settings: Any?, formatter: Any?, instant: Instant?, context: Any?) {
        this.type = 16
        this.quaternary = this
        this.tertiary = parent
        this.primary = instant
        this.secondary = formatter
    }
}
