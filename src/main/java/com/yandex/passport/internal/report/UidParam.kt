package com.yandex.passport.internal.report

/** A report param: the account's uid (kind 3 takes it as text). */
class UidParam @JvmOverloads constructor(private val uid: Any?, @Suppress("UNUSED_PARAMETER") kind: Int = 0) : ReportParam {
    override fun isEnabled(): Boolean = true

    override fun getName(): String = "uid"

    override fun getValue(): String = (if (uid is com.yandex.passport.common.core.Uid) uid.value else uid).toString()
}
