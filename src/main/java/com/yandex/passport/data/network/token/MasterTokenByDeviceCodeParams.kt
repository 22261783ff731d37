package com.yandex.passport.data.network.token

import com.yandex.passport.common.core.Environment

/** What [MasterTokenByDeviceCodeRequest] sends: a device code and the host's OAuth client. */
data class MasterTokenByDeviceCodeParams(
    val environment: Environment,
    val deviceCode: String,
    val clientId: String,
    val clientSecret: String
)
