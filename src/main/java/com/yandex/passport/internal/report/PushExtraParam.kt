package com.yandex.passport.internal.report

import com.yandex.passport.common.core.Uid

/**
 * A report param: the uid, the error or a value, or a text under the name its kind stands for
 * (3 state, 8 flag, 13 and 14 track id, 16 checksum, 17 message). Built with enabled = false it
 * stays out of the report.
 */
class PushExtraParam @JvmOverloads constructor(
    private val text: Any?,
    private val kind: Int,
    private val enabled: Boolean = true,
) : ReportParam {
    private var paramName: String? = null

    constructor(uid: Uid?) : this(uid?.value, -1) { paramName = "uid" }

    constructor(error: Throwable?) : this(error?.toString(), -1) { paramName = "error" }

    /** A value reported under its own type's name (a result, a state, a source). */
    constructor(value: Any?) : this(value, -1) { paramName = value?.javaClass?.simpleName ?: "value" }

    override fun isEnabled(): Boolean = enabled

    override fun getName(): String = paramName ?: when (kind) {
        3 -> "state"
        8 -> "flag"
        13, 14 -> "track_id"
        16 -> "checksum"
        17 -> "message"
        else -> "value"
    }

    override fun getValue(): String = text.toString()
}
