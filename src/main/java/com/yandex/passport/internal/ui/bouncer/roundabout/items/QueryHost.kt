package com.yandex.passport.internal.ui.bouncer.roundabout.items

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource

/**
 * Written (in no file; `SendEmptyLoginLambda` reads it): what the add-account row
 * (`AddAccountViewHolderItem`) sends its wish through.
 */
internal class QueryHost(@JvmField val wishSource: BouncerWishSource)
