package com.yandex.passport.internal.flags.experiments

import com.yandex.passport.common.Clock
import com.yandex.passport.common.permission.PermissionChecker

/**
 * Written (the sign-in data layer's merged provider, `data/network/SwitchingProvider` kind 22, builds
 * it; no file holds it): the experiments' flags of the library's process, over the experiments'
 * store ([holder]), the clock, the permission checker and the flags' holder. No built file reads a
 * member of it yet.
 */
class ExperimentsFlags(
    val holder: ExperimentsHolder,
    val clock: Clock,
    val permissionChecker: PermissionChecker,
    val flagsHolder: ExperimentsFlagsHolder,
)

/** Written (the merged provider hands it to [ExperimentsFlags]): the experiments' store. */
class ExperimentsHolder

/** Written (the merged provider hands it to [ExperimentsFlags]): the holder of the experiments' flags. */
class ExperimentsFlagsHolder

/**
 * Written (the merged provider, `data/network/SwitchingProvider`, names it): the graph's provider of
 * the web sign-in's experiments.
 */
fun interface SlothExperimentsProvider<T> : dagger.internal.Provider<T> {
    override fun get(): T
}
