/*
 * Wraps a Uid in a data class that derives from KeyBase.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.core.Uid
import keys.KeyBase

data class AccountUid(val uid: Uid) : KeyBase() {
}
