package com.yandex.passport.internal.report

import android.util.Log
import com.yandex.passport.common.core.Uid

/**
 * A report param: an error's stack trace, the uid an access is granted to, or a time in
 * milliseconds (kind 0).
 */
class ErrorDetails private constructor(private val paramName: String, private val param: String?) : ReportParam {

    constructor(error: Throwable?) : this("error_details", Log.getStackTraceString(error))

    constructor(targetUid: Uid?) : this("target_uid", targetUid?.value?.toString())

    @Suppress("UNUSED_PARAMETER")
    constructor(time: Long?, kind: Int) : this("time", time?.toString())

    override fun isEnabled(): Boolean = true

    override fun getName(): String = paramName

    override fun getValue(): String = param.toString()
}
