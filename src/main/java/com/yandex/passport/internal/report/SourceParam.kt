package com.yandex.passport.internal.report

/** A report param: where an event came from (kind 10, the custom event's source). */
class SourceParam(private val source: String?, @Suppress("UNUSED_PARAMETER") kind: Int) : ReportParam {
    override fun isEnabled(): Boolean = true

    override fun getName(): String = "source"

    override fun getValue(): String = source.toString()
}
