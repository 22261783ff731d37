package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/** The remote config's url templates ([RemoteConfig]); no file reads its fields, so it keeps none. */
@Serializable
internal class UrlTemplatesConfig
