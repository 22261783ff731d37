package com.yandex.passport.internal.flags

/** One of the library's flags: the experiments' key for it and the value the library ships with. */
class FlagKey<T>(val key: String, val defaultValue: T)
