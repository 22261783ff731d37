package com.yandex.passport.internal.database.auth_cookie

import com.yandex.passport.common.core.Uid

/** A row of the `auth_cookie` table: cookies kept for a uid. */
class CookieBatch(@JvmField val uid: Uid, @JvmField val cookies: List<String?>) {

    override fun toString() = "CookieBatch(uid=$uid, cookies=${cookies.size})"

    companion object {
        @JvmStatic
        fun copy(batch: CookieBatch, cookies: List<String?>) = CookieBatch(batch.uid, cookies)
    }
}
