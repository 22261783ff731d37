package com.yandex.passport.internal.report

/** A report param: the account's uid (kind 3 takes it as text). */
class UidParam @JvmOverloads constructor(uid: Any?, @Suppress("UNUSED_PARAMETER") kind: Int = 0) :
    KeyValueParam("uid", (if (uid is com.yandex.passport.common.core.Uid) uid.value else uid).toString())
