package com.yandex.passport.internal.ui.bouncer.roundabout

import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.ui.bouncer.model.BouncerCredentials
import com.yandex.passport.internal.ui.bouncer.model.DisplayState
import com.yandex.passport.internal.ui.bouncer.roundabout.items.Model

/**
 * What the account list's rows are built with: the library's flags ([flagRepository]: the
 * create-profile row's) and each row's place in its group ([getDisplayState]). `RoundaboutItemsLambda`
 * reads it.
 */
internal class AccountsUpdater(@JvmField val flagRepository: FlagRepository) {

    /**
     * The place of [credentials], the [index]th of [accounts], in its group: rows next to each other
     * that share an owner (a family's master and its members, each keyed by its master's uid, or its own
     * when it has none) are one group, drawn as its top, middle and bottom rows; a row alone is closed.
     */
    fun getDisplayState(credentials: BouncerCredentials, accounts: List<BouncerCredentials>, index: Int): DisplayState {
        val key = credentials.secondary ?: credentials.primary
        fun sameGroup(other: Int) = other in accounts.indices && (accounts[other].secondary ?: accounts[other].primary) == key
        val withPrevious = sameGroup(index - 1)
        val withNext = sameGroup(index + 1)
        return when {
            withPrevious && withNext -> Model.CENTER
            withNext -> Model.TOP
            withPrevious -> Model.BOTTOM
            else -> Model.CLOSED
        }
    }
}
