package com.yandex.passport.internal.flags.experiments

import com.yandex.passport.internal.report.reporters.FeatureGatedReporter

/**
 * Written (in no file; `badges/CoreProviderFactory` kind 21 makes it over its [reporter]): the
 * experiments' reports. No file reads a member of it.
 */
class ExperimentsReportHelper(val reporter: FeatureGatedReporter)
