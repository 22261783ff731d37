package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/** The remote config's url templates ([RemoteConfig]); nothing reads its fields, so it keeps none. */
@Serializable
internal class UrlTemplatesConfig
