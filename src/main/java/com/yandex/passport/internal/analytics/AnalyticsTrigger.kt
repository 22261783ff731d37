package com.yandex.passport.internal.analytics

/**
 * Written (no file holds it; `DelayedAccountRepairJob` hands it to the accounts saver): the saves
 * that the library starts itself, each as the saver's source ([AnalyticsFromValueParams]).
 */
object AnalyticsTrigger {
    @JvmField
    val DELAYED_ACCOUNT_REPAIR = AnalyticsFromValueParams("delayed_account_repair")
}
