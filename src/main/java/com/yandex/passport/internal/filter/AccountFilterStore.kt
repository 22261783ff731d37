package com.yandex.passport.internal.filter

import com.yandex.passport.internal.report.reporters.FeatureGatedReporter

/**
 * The account filter's preferences store ([STORAGE_NAME]); a corrupt file is reported through
 * [reporter] and read as empty (R8's `filter.r_2`; `app.reactive.MultiCaseFunction` 21 is its
 * store's corruption handler).
 */
class AccountFilterStore(val reporter: FeatureGatedReporter) {
    companion object {
        /** The store's name (a guess: the code names it only by R8's field). */
        const val STORAGE_NAME = "passport-account-filter"
    }
}
