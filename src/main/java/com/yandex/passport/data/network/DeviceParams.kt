/*
 * Holds an environment and device id; toString labels the pair as Params.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment

data class DeviceParams(val environment: Environment, val deviceId: String) {
    override fun toString() = "Params(environment=$environment, deviceId=$deviceId)"
}
