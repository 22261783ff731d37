package com.yandex.passport.internal.ui.bouncer.roundabout.items

import com.yandex.passport.internal.ui.bouncer.model.DisplayState

/**
 * Read-only view of one row: model, title, subtitle, avatar, badges, enabled flag and delete
 * message. The rows ([DefaultAccount], [MasterMember]) give what they hold; the binder's names
 * (model, title, subtitle, current item) are read from those.
 */
interface RoundaboutState {
    val displayLogin: String?

    val phoneNumber: String?

    val email: String?

    val avatarUrl: String?

    val badges: List<Badger>

    val variant: RoundaboutItem

    val hasPlus: Boolean

    val displayState: DisplayState

    val model: DisplayState
        get() = displayState

    val title: String?
        get() = displayLogin

    val subtitle: String?
        get() = phoneNumber ?: email

    val isEnabled: Boolean
        get() = true

    val deleteMessageOverride: String?
        get() = null

    fun getCurrentItem(): RoundaboutItem = variant
}

/** A row's badge: one of the badges answer's, as the badges loader gives them. */
typealias Badger = com.yandex.passport.data.network.Badge
