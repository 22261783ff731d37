package com.yandex.passport.api

import androidx.annotation.DrawableRes

/**
 * Written (in no file; the roundabout's `RoundaboutChunkController` reads it): the account chooser's
 * logo that the host chose, its drawable [logoResId], shown instead of the library's own logo.
 * No request here carries one.
 */
data class ChosenMode(@DrawableRes val logoResId: Int)
