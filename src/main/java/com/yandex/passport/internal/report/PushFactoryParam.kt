package com.yandex.passport.internal.report

/**
 * A report param: a value under the name its kind stands for (0 message, 2 chooser source,
 * 3 event, 8 force native, 10 extra flag, 11 from, 15 passport command, 18 result code (a guess), 20 relogin, 23 state,
 * 29 target, 30 suggested language; without a kind, the value). Built with enabled = false it
 * stays out of the report.
 */
class PushFactoryParam @JvmOverloads constructor(
    private val param: Any?,
    private val kind: Int = -1,
    private val enabled: Boolean = true,
) : ReportParam {
    override fun isEnabled(): Boolean = enabled

    override fun getName(): String = when (kind) {
        0 -> "message"
        2 -> "chooser_source"
        3 -> "event"
        8 -> "force_native"
        10 -> "extra_flag"
        11 -> "from"
        15 -> "passport_command"
        18 -> "result_code"
        20 -> "relogin"
        23 -> "state"
        29 -> "target"
        30 -> "suggested_language"
        else -> "value"
    }

    override fun getValue(): String = param.toString()
}
