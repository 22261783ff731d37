package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/** A backend the remote config lists for the environment ([RemoteConfig]); no file reads its fields, so it keeps none. */
@Serializable
internal class Backend
