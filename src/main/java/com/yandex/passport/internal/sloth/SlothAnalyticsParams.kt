/*
 * Builds the string map of analytics parameters for the sloth web flow: the helper's parameters
 * for this application's package and name, then the common report parameters, then the configured
 * origin.
 */
package com.yandex.passport.internal.sloth

import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.properties.PassportProperties2 as PassportProperties
import com.yandex.passport.internal.report.CommonParamsProvider

internal class SlothAnalyticsParams(
    private val analyticsHelper: AnalyticsHelper,
    private val applicationDetailsProvider: ApplicationDetailsProvider,
    private val commonParamsProvider: CommonParamsProvider,
    private val properties: PassportProperties
) {

    suspend fun getAnalyticsParams(): Map<String, String> {
        val params = analyticsHelper.getAnalyticsParams(
            applicationDetailsProvider.packageName,
            applicationDetailsProvider.appName
        )
            .plus(commonParamsProvider.getCommonParams().associateBy({ it.name }, { it.value }))
        val origin = properties.origin
        // A null, empty or whitespace-only origin adds nothing; otherwise it replaces any existing
        // "origin" entry.
        return if (origin != null && !origin.isBlank()) params.plus(mapOf("origin" to origin)) else params
    }

    /** [getAnalyticsParams] under the name the user-id url's performer reads. */
    suspend fun getWebParams(): Map<String, String> = getAnalyticsParams()

    /**
     * Null whenever the helper returns no uuid object.
     */
    suspend fun getAnalyticsValue(): String? = analyticsHelper.getUuid()?.uuid
}
