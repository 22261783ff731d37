/*
 * Builds the constraints that place one view of an account row, with kind choosing which view.
 * Each branch casts the input to ConstraintViewBuilder and links that view's sides to the icon,
 * title, subtitle or space of the shared AccountItemViews. The links are passed to
 * constraints.connect, and its result is returned. Margins are given in dp and converted to pixels
 * by multiplying by the display density and truncating, so at density 2.75 a 12dp margin is 33px
 * and a 2dp margin is 5px.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import app.layout.ConstraintChain
import app.layout.ConstraintMargin
import app.layout.ConstraintSetBuilder
import app.layout.ConstraintSide
import app.layout.ConstraintViewBuilder
import display.AppDisplay
import app.layout.mode

class AccountItemConstraints(
    val constraints: ConstraintSetBuilder,
    val views: AccountItemViews,
    val kind: Int
) : (Any) -> Any {

    /**
     * Kinds 0, 1 and 2 first set end margin 0 and start margin -2; any other kind sets both
     * margins to 0. An input that is not a ConstraintViewBuilder throws ClassCastException in
     * every branch.
     */
    override operator fun invoke(o1: Any): Any = when (kind) {
        // Kind 0 aligns the view's top with the icon's top, with no margin. Its start sits 12dp
        // after the icon's end, its end is chained to the anchor on id 0 with 12dp, and its bottom
        // stays 2dp above the subtitle's top.
        0 -> {
            val p2 = o1 as ConstraintViewBuilder
            p2.setMarginEnd(0)
            p2.setMarginStart(-2)
            val marginBelowBottom = p2.connectToView(Pair(ConstraintSide.TOP, ConstraintSide.TOP), views.icon)
            val constraintSide = p2.connectToView(Pair(ConstraintSide.START, ConstraintSide.END), views.icon)
            val bottomAnchor = ConstraintSetBuilder.createAnchor(ConstraintSide.END, p2.viewId)
            val endAnchor = ConstraintSetBuilder.createAnchor(ConstraintSide.END, 0)
            val constraintChain = ConstraintChain(bottomAnchor, 11, endAnchor)
            val constraintMargin = p2.connectToView(Pair(ConstraintSide.BOTTOM, ConstraintSide.TOP), views.subtitle)
            constraints.connect(
                marginBelowBottom,
                ConstraintMargin(constraintSide.fromAnchor, constraintSide.toAnchor, (12 * AppDisplay.metrics.density).toInt()),
                ConstraintMargin(constraintChain.fromAnchor, constraintChain.toAnchor, (12 * AppDisplay.metrics.density).toInt()),
                ConstraintMargin(constraintMargin.fromAnchor, constraintMargin.toAnchor, (2 * AppDisplay.metrics.density).toInt())
            )
        }
        // Kind 1 first sets layout mode 0 on this view's constraint. It then places the view's top
        // under the title, its start 12dp after the icon's end, its end 12dp from the id 0 anchor,
        // and its bottom level with the icon's bottom.
        1 -> {
            val p2 = o1 as ConstraintViewBuilder
            p2.setMarginEnd(0)
            p2.setMarginStart(-2)
            val anchor = p2.viewId
            p2.builder.constraintFor(anchor).layout.mode = 0
            val marginTop = p2.connectToView(Pair(ConstraintSide.TOP, ConstraintSide.BOTTOM), views.title)
            val constraintSide = p2.connectToView(Pair(ConstraintSide.START, ConstraintSide.END), views.icon)
            val bottomAnchor = ConstraintSetBuilder.createAnchor(ConstraintSide.END, anchor)
            val endAnchor = ConstraintSetBuilder.createAnchor(ConstraintSide.END, 0)
            val constraintChain = ConstraintChain(bottomAnchor, 11, endAnchor)
            constraints.connect(
                marginTop,
                ConstraintMargin(constraintSide.fromAnchor, constraintSide.toAnchor, (12 * AppDisplay.metrics.density).toInt()),
                ConstraintMargin(constraintChain.fromAnchor, constraintChain.toAnchor, (12 * AppDisplay.metrics.density).toInt()),
                p2.connectToView(Pair(ConstraintSide.BOTTOM, ConstraintSide.BOTTOM), views.icon)
            )
        }
        // Kind 2 sits 12dp below the icon and is chained on both sides, start and end, to the id 0
        // anchors with 12dp each.
        2 -> {
            val p2 = o1 as ConstraintViewBuilder
            p2.setMarginEnd(0)
            p2.setMarginStart(-2)
            val marginTop = p2.connectToView(Pair(ConstraintSide.TOP, ConstraintSide.BOTTOM), views.icon)
            val startAnchor = ConstraintSetBuilder.createAnchor(ConstraintSide.START, p2.viewId)
            val parentStartAnchor = ConstraintSetBuilder.createAnchor(ConstraintSide.START, 0)
            val startChain = ConstraintChain(startAnchor, 11, parentStartAnchor)
            val bottomAnchor = ConstraintSetBuilder.createAnchor(ConstraintSide.END, p2.viewId)
            val endAnchor = ConstraintSetBuilder.createAnchor(ConstraintSide.END, 0)
            val constraintChain = ConstraintChain(bottomAnchor, 11, endAnchor)
            constraints.connect(
                ConstraintMargin(marginTop.fromAnchor, marginTop.toAnchor, (12 * AppDisplay.metrics.density).toInt()),
                ConstraintMargin(startChain.fromAnchor, startChain.toAnchor, (12 * AppDisplay.metrics.density).toInt()),
                ConstraintMargin(constraintChain.fromAnchor, constraintChain.toAnchor, (12 * AppDisplay.metrics.density).toInt())
            )
        }
        else -> {
            // Any other kind gets only a top link, 12dp under the space view.
            val p2 = o1 as ConstraintViewBuilder
            p2.setMarginEnd(0)
            p2.setMarginStart(0)
            val marginTop = p2.connectToView(Pair(ConstraintSide.TOP, ConstraintSide.BOTTOM), views.space)
            constraints.connect(
                ConstraintMargin(marginTop.fromAnchor, marginTop.toAnchor, (12 * AppDisplay.metrics.density).toInt())
            )
        }
    }
}
