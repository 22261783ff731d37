package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

/** What the logout sheet's store tells its host once: the sheet has nothing to offer, so drop the client token. */
sealed interface EventReporter {
    object DropClientToken : EventReporter
}
