package com.yandex.passport.internal.storage

/**
 * One entry of a stored set of accounts, the account's [uid] and the time ([expiresAt], ms) until
 * which the entry holds (`SetAddContinuation` adds one to a stored set, `MultiCaseFunction` kind 25
 * reads one while `SetForEachContinuation` prunes that set).
 */
internal data class IntWrapper(@JvmField val uid: Long, @JvmField val expiresAt: Long)
