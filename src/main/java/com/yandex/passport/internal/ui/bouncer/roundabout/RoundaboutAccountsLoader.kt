package com.yandex.passport.internal.ui.bouncer.roundabout

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.report.reporters.BouncerReporter

/**
 * R8's `roundabout.j_2` (the name is this build's): `app/di/factory/ServiceFactory` 22 makes it over the
 * dispatchers, the roundabout's `n_2`, the bouncer's reporter and the flags. No file calls a member of it.
 */
internal class RoundaboutAccountsLoader(
    val coroutineDispatchers: CoroutineDispatchers,
    val itemsSource: RoundaboutItemsSource,
    val bouncerReporter: BouncerReporter,
    val flagRepository: FlagRepository,
)
