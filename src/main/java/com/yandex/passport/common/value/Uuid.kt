/*
 * Wraps a UUID string in a distinct value type, compared by content.
 */
package com.yandex.passport.common.value

data class Uuid(
    val value: String,
)
