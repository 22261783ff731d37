package com.yandex.passport.sloth.command

/**
 * An R8-merged holder of two values that its maker sets and its reader casts back: the emergency
 * alert screen keeps its localization resolver in [b] and its saved state in [c]; a command keeps
 * its dependencies in them.
 */
class o_2() {
    var b: Any? = null
    var c: Any? = null

    constructor(b: Any?, c: Any?) : this() {
        this.b = b
        this.c = c
    }
}
