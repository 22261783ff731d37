package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/** A manual vpn mode the remote config turns on ([RemoteConfig]); no file reads its fields, so it keeps none. */
@Serializable
internal class VpnManualMode
