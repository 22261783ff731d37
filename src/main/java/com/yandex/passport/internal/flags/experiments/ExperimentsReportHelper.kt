package com.yandex.passport.internal.flags.experiments

import com.yandex.passport.internal.report.reporters.FeatureGatedReporter

/**
 * The experiments' reports (`badges/CoreProviderFactory` kind 21 makes it over its [reporter]).
 * Nothing reads a member of it.
 */
class ExperimentsReportHelper(val reporter: FeatureGatedReporter)
