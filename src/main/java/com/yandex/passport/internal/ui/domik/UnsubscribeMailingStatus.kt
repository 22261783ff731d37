package com.yandex.passport.internal.ui.domik

/**
 * Whether the user left the mailing lists during the registration (a registration's track carries
 * it and its success reports its [value] as "unsubscribe_from_maillists").
 * No built step asks, so a track's is [NOT_SHOWN].
 */
enum class UnsubscribeMailingStatus(val value: String) {
    NOT_SHOWN("not_shown"),
}
