package com.yandex.passport.internal.ui.bouncer.error

import androidx.constraintlayout.widget.ConstraintSet
import app.layout.ConstraintSetBuilder
import app.layout.ConstraintViewBuilder
import display.AppDisplay

/**
 * The rules of one view of a layout in [builder], by [kind] (guesses, placed against the parent only,
 * as the rule knows no other view; R8-merged view rules; only the roundabout's layout makes it). 2:
 * the close button, at the top end, 8dp in; 3: the logo's slot, centred at
 * the top, 24dp down; 4: the hint, centred below the logo's place (96dp down).
 */
internal class ConstraintLambda(private val kind: Int, private val builder: ConstraintSetBuilder) : (ConstraintViewBuilder) -> Unit {

    override fun invoke(view: ConstraintViewBuilder) {
        val id = view.viewId
        val parent = ConstraintSet.PARENT_ID
        when (kind) {
            2 -> {
                builder.connect(id, ConstraintSet.TOP, parent, ConstraintSet.TOP, dp(8))
                builder.connect(id, ConstraintSet.END, parent, ConstraintSet.END, dp(8))
            }
            3 -> {
                builder.connect(id, ConstraintSet.TOP, parent, ConstraintSet.TOP, dp(24))
                view.connect.toStart.toStartOf()
                view.connect.toEnd.toEndOf()
            }
            4 -> {
                builder.connect(id, ConstraintSet.TOP, parent, ConstraintSet.TOP, dp(96))
                view.connect.toStart.toStartOf()
                view.connect.toEnd.toEndOf()
            }
            else -> throw IllegalArgumentException("No rule of kind $kind")
        }
    }

    private fun dp(value: Int) = (value * AppDisplay.metrics.density).toInt()
}
