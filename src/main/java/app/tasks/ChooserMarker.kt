package app.tasks

import promo.PromoCardInfo

/**
 * What the promo details card shows: the [promo], whether its code is shown and was just copied,
 * whether it can be called, and whether accessibility is on.
 */
data class ChooserMarker(
    val promo: PromoCardInfo,
    val isPromoCodeRevealed: Boolean,
    val isCodeCopied: Boolean,
    val canCall: Boolean,
    val isAccessibilityEnabled: Boolean,
)
