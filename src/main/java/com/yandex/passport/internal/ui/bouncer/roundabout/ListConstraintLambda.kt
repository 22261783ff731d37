package com.yandex.passport.internal.ui.bouncer.roundabout

import app.layout.ConstraintSetBuilder
import app.layout.ConstraintViewBuilder

/**
 * The account list's rules in [builder], under the rule's type that `constrain` takes ([RoundaboutLayout]
 * makes it, kind 0). It is R8's merged [SwitchLambda] (receiver, kind, payload):
 * kind 0 is its body there (below the layout's hint by 16dp, across the parent, down to its bottom).
 */
internal class ListConstraintLambda(
    private val builder: ConstraintSetBuilder,
    private val kind: Int,
    private val layout: RoundaboutLayout,
) : (ConstraintViewBuilder) -> Unit {

    override fun invoke(view: ConstraintViewBuilder) {
        SwitchLambda(builder, kind, layout).invoke(view)
    }
}
