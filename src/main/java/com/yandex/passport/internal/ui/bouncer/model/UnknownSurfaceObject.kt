package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.ui.bouncer.roundabout.items.StateItem

/**
 * Written (in no file; the roundabout's `RoundaboutItemsLambda` makes it): an account that a new
 * profile can be made under, as the create-profile row holds it: its owner's uid and public name.
 */
data class UnknownSurfaceObject(val ownerId: Uid, val publicName: String) : StateItem
