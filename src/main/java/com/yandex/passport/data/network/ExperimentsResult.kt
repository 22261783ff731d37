package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/**
 * The experiments request's answer ([ExperimentsApi]), as `data/models/ExperimentsData` keeps it: the
 * library's flags under "passport" (`ExperimentsRequestPassportSerializer` reads that part, [PassportFlags]).
 */
@Serializable
class ExperimentsResult internal constructor(internal val passport: PassportFlags? = null)
