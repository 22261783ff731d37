package com.yandex.passport.internal.ui.bouncer.error

import app.layout.ConstraintChain
import app.layout.ConstraintSetBuilder
import app.layout.ConstraintSide
import app.layout.ConstraintViewBuilder

/**
 * R8-merged constraint rules, told apart by [kind]; the kinds callers make:
 * 6, the web layout's web view, each side held to the same side of the parent (id 0).
 */
class ConstraintBlock(@JvmField val kind: Int, @JvmField val constraints: ConstraintSetBuilder) : (ConstraintViewBuilder) -> Unit {

    override fun invoke(view: ConstraintViewBuilder) {
        when (kind) {
            6 -> constraints.connect(
                *arrayOf(ConstraintSide.TOP, ConstraintSide.BOTTOM, ConstraintSide.START, ConstraintSide.END).map {
                    ConstraintChain(constraints.createAnchor(it, view.viewId), 11, constraints.createAnchor(it, 0))
                }.toTypedArray()
            )
            else -> throw IllegalArgumentException("ConstraintBlock kind $kind")
        }
    }
}
