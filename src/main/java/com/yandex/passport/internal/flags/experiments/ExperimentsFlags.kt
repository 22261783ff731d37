package com.yandex.passport.internal.flags.experiments

import android.content.SharedPreferences
import com.yandex.passport.common.Clock
import com.yandex.passport.common.permission.PermissionChecker
import com.yandex.passport.internal.report.CommonParamsProvider
import com.yandex.passport.internal.report.reporters.EventReporterHolder

/**
 * The experiments' flags of the library's process, over the experiments' store ([holder]), the clock,
 * the permission checker and the flags' holder (the sign-in data layer's merged provider,
 * `data/network/SwitchingProvider` kind 22, builds it). Nothing reads a member of it yet.
 */
class ExperimentsFlags private constructor(
    val holder: ExperimentsHolder?,
    val clock: Clock?,
    val permissionChecker: PermissionChecker?,
    val flagsHolder: ExperimentsFlagsHolder?,
    private val binding: dagger.internal.Provider<*>?,
) : dagger.internal.Provider<Any?> {
    constructor(holder: ExperimentsHolder, clock: Clock, permissionChecker: PermissionChecker, flagsHolder: ExperimentsFlagsHolder) :
        this(holder, clock, permissionChecker, flagsHolder, null)

    /**
     * The form that R8 merged under this name: the process component's provider of one binding,
     * which `di/module/MultiFeatureProvider` (ids 1 and 9) and `push/ProviderFactory` hold and ask.
     */
    constructor(binding: dagger.internal.Provider<*>) : this(null, null, null, null, binding)

    override fun get(): Any? = checkNotNull(binding) { "The experiments' flags provide no binding" }.get()
}

/**
 * The experiments' store, its own preferences file ("experiments"), as
 * `di/module/CommonSwitchingProvider` builds it (the merged provider hands it to
 * [ExperimentsFlags]).
 */
class ExperimentsHolder internal constructor(
    val clock: Clock,
    val preferences: SharedPreferences,
    val filter: ExperimentsFilter,
    internal val reporter: EventReporterHolder,
    internal val commonParamsProvider: CommonParamsProvider,
    val currentSession: ExperimentsCurrentSession,
)

/** Which experiments apply (`di/module/CommonSwitchingProvider` hands it to [ExperimentsHolder]). */
class ExperimentsFilter

/** The holder of the experiments' flags (the merged provider hands it to [ExperimentsFlags]). */
class ExperimentsFlagsHolder

/**
 * The graph's provider of the web sign-in's experiments (the merged provider,
 * `data/network/SwitchingProvider`, names it).
 */
fun interface SlothExperimentsProvider<T> : dagger.internal.Provider<T> {
    override fun get(): T
}
