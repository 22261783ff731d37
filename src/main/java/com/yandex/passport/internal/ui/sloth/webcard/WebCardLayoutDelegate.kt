package com.yandex.passport.internal.ui.sloth.webcard

import android.view.View

/**
 * The web card's layout (its users are the card's state animator and dependencies): the card's view ([webCardView]), the layout it has now ([config]) and the system
 * bars' insets its vertical margins are measured from.
 */
class WebCardLayoutDelegate(
    val webCardView: WebCardView,
    var config: WebcardViewState,
    var topInset: Int = 0,
    var bottomInset: Int = 0,
) {
    /** The card's view. */
    class WebCardView(val view: View)

    companion object {
        /** The value the fraction [t] of the way through [range], from its first to its last value. */
        fun interpolateHeight(range: IntRange, t: Float): Int = (range.first + (range.last - range.first) * t).toInt()
    }
}
