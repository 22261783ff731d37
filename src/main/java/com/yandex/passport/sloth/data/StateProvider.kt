/*
 * Interface whose implementers expose one read-only SlothDataEnum value as state.
 */
package com.yandex.passport.sloth.data

interface StateProvider {
    val state: SlothDataEnum
}
