package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/** An account manager setting of the remote config ([RemoteConfig]); nothing reads its fields, so it keeps none. */
@Serializable
internal class AccountManagerConfig
