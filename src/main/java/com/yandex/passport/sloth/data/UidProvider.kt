package com.yandex.passport.sloth.data

import com.yandex.passport.common.core.Uid

/**
 * Single accessor for a Uid; the interface itself makes no promise about null.
 */
interface UidProvider {
    val uid: Uid?
}
