package com.yandex.passport.internal.ui.bouncer.roundabout.items

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource

/**
 * What the add-account row (`AddAccountViewHolderItem`) sends its wish through
 * (`SendEmptyLoginLambda` reads it).
 */
internal class QueryHost(@JvmField val wishSource: BouncerWishSource)
