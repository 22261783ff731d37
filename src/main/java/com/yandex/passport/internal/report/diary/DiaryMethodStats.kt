/*
 * Pairs a method name with the count that DiaryMethodStatsLoader reads for it.
 */
package com.yandex.passport.internal.report.diary

data class DiaryMethodStats(
    val name: String,
    val count: Int,
)
