package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/** A default location of the remote config ([RemoteConfig]); nothing reads its fields, so it keeps none. */
@Serializable
internal class DefaultLocation
