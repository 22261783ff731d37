package com.yandex.passport.internal.report

/** A report param: the id of the push a silent push request came with. */
class PushIdParam(private val pushId: String?) : ReportParam {
    override fun isEnabled(): Boolean = true

    override fun getName(): String = "push_id"

    override fun getValue(): String = pushId.toString()
}
