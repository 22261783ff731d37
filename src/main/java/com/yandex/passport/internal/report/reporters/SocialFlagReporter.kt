/*
 * Ties an EventReporter to TypedHolder and answers isReportingEnabled from the social flag in
 * FeatureFlags; it adds no report methods of its own.
 */
package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter

internal class SocialFlagReporter(reporter: EventReporter, private val feature: FeatureFlags) : TypedHolder(reporter) {
    override fun isReportingEnabled(): Boolean = feature.isSocialReportingEnabled
}
