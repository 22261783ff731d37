/*
 * Wraps a device identifier string in a distinct value type.
 */
package com.yandex.passport.common.value

data class DeviceId(
    val value: String,
)
