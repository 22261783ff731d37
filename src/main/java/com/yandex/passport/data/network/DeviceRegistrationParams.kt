/*
 * Plain value holder for registering a device in one environment for one client.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment

data class DeviceRegistrationParams(
    val environment: Environment,
    val deviceName: String?,
    val clientBound: Boolean,
    val clientId: String
)
