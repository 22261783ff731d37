package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/** The experiments request's answer ([ExperimentsApi]), as `data/models/ExperimentsData` keeps it (no file reads its fields). */
@Serializable
class ExperimentsResult
