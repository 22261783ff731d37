package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/** A backend the remote config lists for the environment ([RemoteConfig]); nothing reads its fields, so it keeps none. */
@Serializable
internal class Backend
