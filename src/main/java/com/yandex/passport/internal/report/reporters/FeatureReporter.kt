package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter

/**
 * A reporter with no events of its own (`common/ServiceFactory` id 20 builds it, as its neighbours,
 * over the event reporter and the feature flags).
 */
internal class FeatureReporter(reporter: EventReporter, private val feature: FeatureFlags) : TypedHolder(reporter)
