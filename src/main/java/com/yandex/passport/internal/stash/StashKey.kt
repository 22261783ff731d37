package com.yandex.passport.internal.stash

/** The keys of an account's stash ([StashMap]): each stored under [key]. */
enum class StashKey(val key: String) {
    UPGRADE_STATUS("upgrade_status"),
    UPGRADE_POSTPONED_AT("upgrade_postponed_at"),
    MAILISH_SOCIAL_CODE("mailish_social_code"),
}
