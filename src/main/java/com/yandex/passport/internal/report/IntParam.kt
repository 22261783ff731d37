package com.yandex.passport.internal.report

/**
 * A report param: a value under the name its kind stands for (0 result, 1 source, 4 scopes,
 * 8 application, 11 url, 13 package, 14 version, 17 place, 20 extra, 23 reason, 24 service,
 * 28 size; without a kind, the value). Built with enabled = false it stays out of the report.
 */
class IntParam @JvmOverloads constructor(
    private val param: Any?,
    private val kind: Int = -1,
    private val enabled: Boolean = true,
) : ReportParam {
    override fun isEnabled(): Boolean = enabled

    override fun getName(): String = when (kind) {
        0 -> "result"
        1 -> "source"
        4 -> "scopes"
        8 -> "application"
        11 -> "url"
        13 -> "package"
        14 -> "version"
        17 -> "place"
        20 -> "extra"
        23 -> "reason"
        24 -> "service"
        28 -> "size"
        else -> "value"
    }

    override fun getValue(): String = param.toString()
}
