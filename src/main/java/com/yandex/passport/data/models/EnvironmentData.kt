package com.yandex.passport.data.models

/**
 * The data layer's environment, as `internal/badges/BadgesFetcher` types what
 * `EnvironmentDataMapper.map` gives: the core [com.yandex.passport.common.core.Environment].
 */
typealias EnvironmentData = com.yandex.passport.common.core.Environment
