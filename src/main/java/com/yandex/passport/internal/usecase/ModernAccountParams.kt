/*
 * Carries the inputs for fetching and saving a modern account: environment, location id, master
 * token, optional social code and analytics source.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.SocialCode
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue

internal data class ModernAccountParams(
    val environment: Environment,
    val locationId: Long,
    val masterToken: MasterToken,
    val socialCode: SocialCode?,
    val analyticsFromValue: AnalyticsFromValue
) {
    /**
     * Labels the output "Params" rather than the class name.
     */
    override fun toString(): String =
        "Params(environment=$environment, locationId=$locationId, masterToken=$masterToken, " +
            "socialCode=$socialCode, analyticsFromValue=$analyticsFromValue)"
}
