package com.yandex.passport.internal.flags.experiments

import com.yandex.passport.common.analytics.AnalyticsTracker
import com.yandex.passport.data.network.ExperimentsApi
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter

/**
 * The experiments' provider (`di/module/MultiFeatureProvider` id 2 and `common/ServiceFactory` kind 9
 * build it, R8 merged the two). Id 2's form asks the backend ([api]) and keeps them in [holder]; kind
 * 9's stands on the experiments in force ([config]) and the flags. Nothing reads a member of it.
 */
internal class ExperimentsProvider private constructor(
    val api: ExperimentsApi?,
    val holder: ExperimentsHolder?,
    val source: ExperimentsSource?,
    val reporter: FeatureGatedReporter?,
    val analyticsTracker: AnalyticsTracker?,
    val environmentDataMapper: EnvironmentDataMapper?,
    val config: ExperimentsConfig?,
    val flagRepository: FlagRepository?,
) {
    constructor(
        api: ExperimentsApi,
        holder: ExperimentsHolder,
        source: ExperimentsSource,
        reporter: FeatureGatedReporter,
        analyticsTracker: AnalyticsTracker,
        environmentDataMapper: EnvironmentDataMapper,
    ) : this(api, holder, source, reporter, analyticsTracker, environmentDataMapper, null, null)

    constructor(config: ExperimentsConfig, flagRepository: FlagRepository) : this(null, null, null, null, null, null, config, flagRepository)
}
