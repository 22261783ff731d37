package com.yandex.passport.internal.report.reporters

/** How an ESIA binding ended: with a wrapped token, cancelled, or failed (RotationReporter2.reportResult). */
internal enum class QueryHost {
    WRAPPED_TOKEN,
    CANCELED,
    FAILED,
}
