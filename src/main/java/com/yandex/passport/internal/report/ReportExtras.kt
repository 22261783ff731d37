package com.yandex.passport.internal.report

/**
 * A report param: a text under the name its kind stands for (0 action, 1 provider, 8 session id,
 * 13 brand, 21 install id, 22 sender, 23 count, 24 method, 25 param, 26 param value, 27 message,
 * 28 error, 29 result; without a kind, the mode). Built with enabled = false it stays out of the
 * report.
 */
class ReportExtras @JvmOverloads constructor(
    private val param: Any?,
    private val kind: Int = -1,
    private val enabled: Boolean = true,
) : ReportParam {
    override fun isEnabled(): Boolean = enabled

    override fun getName(): String = when (kind) {
        0 -> "action"
        1 -> "provider"
        8 -> "session_id"
        13 -> "brand"
        21 -> "install_id"
        22 -> "sender"
        23 -> "count"
        24 -> "method"
        25 -> "param"
        26 -> "param_value"
        27 -> "message"
        28 -> "error"
        29 -> "result"
        else -> "mode"
    }

    override fun getValue(): String = param.toString()
}
