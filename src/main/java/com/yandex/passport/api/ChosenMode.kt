package com.yandex.passport.api

import androidx.annotation.DrawableRes

/**
 * The account chooser's logo that the host chose, its drawable [logoResId], shown instead of the
 * library's own logo (the roundabout's `RoundaboutChunkController` reads it). No request here
 * carries one.
 */
data class ChosenMode(@DrawableRes val logoResId: Int)
