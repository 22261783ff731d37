/*
 * Reports a SizeChanged event that carries a text and a size, and takes isReportingEnabled from
 * the text value flag in FeatureFlags.
 */
package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.IntParam
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.SizeChanged

internal class TextValueReporter(reporter: EventReporter, private val feature: FeatureFlags) : TypedHolder(reporter) {
    override fun isReportingEnabled(): Boolean = feature.isTextValueReportingEnabled

    /**
     * Nulls become defaults, so both params are always present. For example, reportText(null,
     * null) sends an empty text and size 0.
     */
    fun reportText(str: String?, size: Int?) {
        reportVarargEvent(SizeChanged, KeyValueParam(str.orEmpty(), 3), IntParam(size ?: 0, 28))
    }
}
