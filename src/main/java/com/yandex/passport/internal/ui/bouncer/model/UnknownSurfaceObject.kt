package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.ui.bouncer.roundabout.items.StateItem

/**
 * An account that a new profile can be made under, as the create-profile row holds it: its owner's
 * uid and public name (the roundabout's `RoundaboutItemsLambda` makes it).
 */
data class UnknownSurfaceObject(val ownerId: Uid, val publicName: String) : StateItem
