package com.yandex.passport.internal.report

/**
 * A report param that counts ([kind] 20: "count", the master chooser's number of accounts).
 */
class CountParam(private val count: Int, private val kind: Int) : ReportParam {
    override fun isEnabled(): Boolean = true

    override fun getName(): String = when (kind) {
        20 -> "count"
        else -> "value"
    }

    override fun getValue(): String = count.toString()
}
