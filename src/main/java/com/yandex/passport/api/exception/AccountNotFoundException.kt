/*
 * Builds a not-found message from the lookup that failed, either a uid or a search key with its
 * value.
 */
package com.yandex.passport.api.exception

import com.yandex.passport.api.PassportUid
import com.yandex.passport.common.core.Uid
import converters.UidConverters

class AccountNotFoundException : PassportException {
    internal constructor(uid: PassportUid) : super("There is no account with uid $uid")
    /**
     * Converts to the passport uid first, so both uid forms reach the same message.
     */
    internal constructor(uid: Uid) : this(UidConverters.toPassportUid(uid))
    internal constructor(key: String?, searchParamValue: String) : super("There is no account with $key = $searchParamValue")
}
