/*
 * Holds one counted combination of parameter name, value and method name.
 */
package com.yandex.passport.internal.report.diary

data class DiaryParameterStats(
    val name: String,
    val methodName: String,
    val value: String,
    val count: Int,
)
