package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.api.ChildishLevel
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.ui.bouncer.roundabout.items.Badger

/**
 * A family master's credentials, shown as a master member's row: its uid [id], its owner's
 * [ownerId], the names, avatar, e-mail, badges, subscription and kind the row shows (the
 * roundabout's `RoundaboutItemsLambda` reads it). Nothing built makes one yet.
 */
class MasterCredentials(
    @JvmField val id: Uid,
    @JvmField val ownerId: Uid,
    @JvmField val displayName: String?,
    @JvmField val avatarUrl: String?,
    @JvmField val publicName: String,
    @JvmField val email: String?,
    @JvmField val badges: List<Badger>,
    @JvmField val hasSubscription: Boolean,
    @JvmField val accountKind: ChildishLevel,
) : BouncerCredentials() {

    override val primary: Uid
        get() = id

    override val secondary: Uid?
        get() = ownerId

    override fun getDisplayName(): String = displayName ?: publicName
}
