package com.yandex.passport.internal.ui.bouncer.roundabout

import androidx.constraintlayout.widget.ConstraintSet
import app.layout.ConstraintSetBuilder
import app.layout.ConstraintViewBuilder
import display.AppDisplay

/**
 * Written (in no file; [RoundaboutLayout] makes it, kind 0): the account list's rules in [builder]:
 * below the [layout]'s hint (16dp), across the parent (its width the parent's), down to its bottom, its height what is left.
 */
internal class ListConstraintLambda(
    private val builder: ConstraintSetBuilder,
    private val kind: Int,
    private val layout: RoundaboutLayout,
) : (ConstraintViewBuilder) -> Unit {

    override fun invoke(view: ConstraintViewBuilder) {
        check(kind == 0) { "No rule of kind $kind" }
        builder.connect(view.viewId, ConstraintSet.TOP, layout.hintText.id, ConstraintSet.BOTTOM, (16 * AppDisplay.metrics.density).toInt())
        view.connect.toBottom.toBottomOf()
        view.connect.toStart.toStartOf()
        view.connect.toEnd.toEndOf()
        builder.constrainWidth(view.viewId, ConstraintSet.MATCH_CONSTRAINT)
        builder.constrainHeight(view.viewId, ConstraintSet.MATCH_CONSTRAINT)
    }
}
