package com.yandex.passport.internal.core.announcing

/**
 * One announcement of a change to the accounts, as the announcement reporter reports it: what
 * happened ([action]) and the accounts' [state]; why, who sent it and to whom, where known.
 */
internal data class AnnouncementData(
    val action: String,
    val reason: String?,
    val sender: String?,
    val receiver: String?,
    val state: String,
)
