package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/** A manual vpn mode the remote config turns on ([RemoteConfig]); nothing reads its fields, so it keeps none. */
@Serializable
internal class VpnManualMode
