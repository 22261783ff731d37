package com.yandex.passport.internal.analytics

/**
 * The saves that the library starts itself (`DelayedAccountRepairJob` hands it to the accounts
 * saver), each as the saver's source ([AnalyticsFromValueParams]).
 */
object AnalyticsTrigger {
    @JvmField
    val DELAYED_ACCOUNT_REPAIR = AnalyticsFromValueParams("delayed_account_repair")
}
