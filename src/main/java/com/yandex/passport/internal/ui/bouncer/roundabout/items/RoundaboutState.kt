package com.yandex.passport.internal.ui.bouncer.roundabout.items

import com.yandex.passport.internal.badges.LocalizedBadge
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

    /** The login the row's avatar is asked for by. */
    val login: String?
        get() = displayLogin

    /** Whether the row is still loading ([LoadingItem]). */
    val isLoading: Boolean
        get() = variant is LoadingItem

    /** The text after the title in the subtitle of a "show more" or child row: the row's subtitle (guess). */
    val footer: String?
        get() = subtitle
}

/** The row's badges as the binder shows them (each language's title and light and dark icons). */
internal val RoundaboutState.items: List<LocalizedBadge>
    get() = badges.map { badge ->
        LocalizedBadge(
            badge.id,
            badge.titles,
            badge.translations.mapValues { it.value.primary },
            badge.translations.mapValues { it.value.secondary },
        )
    }

/** A row's badge: one of the badges answer's, as the badges loader gives them. */
typealias Badger = com.yandex.passport.data.network.Badge
