package com.yandex.passport.internal.report.reporters

/** Where a reported custom event came from; [value] is what the report carries. */
enum class ReportingSource(val value: String) {
    STANDALONE("standalone"),
}
