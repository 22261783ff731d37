package com.yandex.passport.internal.storage

/**
 * Written (no file holds it; `SetAddContinuation` adds one to a stored set, `MultiCaseFunction`
 * kind 25 reads one while `SetForEachContinuation` prunes that set): one entry of a stored set of
 * accounts, the account's [uid] and the time ([expiresAt], ms) until which the entry holds.
 */
internal data class IntWrapper(@JvmField val uid: Long, @JvmField val expiresAt: Long)
