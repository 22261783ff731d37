package com.yandex.passport.internal.ui.bouncer.roundabout.items

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource

/**
 * Written (in no file; `SendEmptyLoginLambda` reads it): what a roundabout query row sends its
 * wishes through. Nothing built makes the row yet.
 */
internal class QueryHost(@JvmField val wishSource: BouncerWishSource)
