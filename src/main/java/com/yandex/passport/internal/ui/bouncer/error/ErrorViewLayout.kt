/*
 * Supplies the constraints for one view of the error screen, with index choosing the view. Indices
 * 0 to 5 anchor their view only to the parent (id 0), each to a different set of sides with its
 * own density-scaled dp margins. Every other index pins all four sides to the parent. No branch
 * refers to a sibling view, so the placement of each view does not depend on the others. The
 * connections are handed to tree.constrain.
 */
package com.yandex.passport.internal.ui.bouncer.error

import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutDimens
import display.AppDisplay
import app.layout.ConstraintChain
import app.layout.ConstraintMargin
import app.layout.ConstraintSetBuilder
import app.layout.ConstraintSide
import app.layout.ConstraintViewBuilder

/**
 * Constraint rules for single views, chosen by [index]. View id 0 stands for the parent.
 */
class ErrorViewLayout(atIndex: Int, tree: ConstraintSetBuilder) : Function1<ConstraintViewBuilder, Unit> {
    /**
     * index selects the branch; tree receives the connections built for the current builder.
     */
    val index = atIndex
    val tree = tree

    override fun invoke(builder: ConstraintViewBuilder) {
        when (index) {
            0 -> {
                // copy image button
                builder.setMarginEnd(-2)
                builder.setMarginStart(-2)
                val set = builder.constraintSet
                val id = builder.viewId
                // Index 0 attaches top and end to the parent with a 3 dp gap each, e.g. density
                // 2.625 gives 7.875, truncated to 7 px.
                val top = ConstraintChain(set.createAnchor(ConstraintSide.TOP, id), 11, set.createAnchor(ConstraintSide.TOP, 0))
                val topMargin = ConstraintMargin(top.source, top.target, (AppDisplay.metrics.density * 3).toInt())
                val end = ConstraintChain(set.createAnchor(ConstraintSide.END, id), 11, set.createAnchor(ConstraintSide.END, 0))
                tree.constrain(topMargin, ConstraintMargin(end.source, end.target, (3 * AppDisplay.metrics.density).toInt()))
            }
            1 -> {
                // details view
                builder.setMarginEnd(0)
                builder.setMarginStart(-2)
                val set = builder.constraintSet
                val id = builder.viewId
                // Index 1 sits 32 dp above the parent's bottom, and its start and end go to the
                // parent's edges with no margin.
                val bottom = ConstraintChain(set.createAnchor(ConstraintSide.BOTTOM, id), 11, set.createAnchor(ConstraintSide.BOTTOM, 0))
                val bottomMargin = ConstraintMargin(bottom.source, bottom.target, (32 * AppDisplay.metrics.density).toInt())
                val start = ConstraintChain(set.createAnchor(ConstraintSide.START, id), 11, set.createAnchor(ConstraintSide.START, 0))
                tree.constrain(
                    bottomMargin,
                    start,
                    ConstraintChain(set.createAnchor(ConstraintSide.END, id), 11, set.createAnchor(ConstraintSide.END, 0))
                )
            }
            2 -> {
                // close button
                val size = 44
                // Here the margins passed to the builder are 44 × density pixels on both ends, not
                // the 0 or -2 the other branches pass; at density 2, 88 px.
                builder.setMarginEnd((AppDisplay.metrics.density * size).toInt())
                builder.setMarginStart((size * AppDisplay.metrics.density).toInt())
                val set = builder.constraintSet
                val id = builder.viewId
                val top = ConstraintChain(set.createAnchor(ConstraintSide.TOP, id), 11, set.createAnchor(ConstraintSide.TOP, 0))
                // The close button sits 12 dp from the parent's top and 12 dp from its end.
                val topMargin = ConstraintMargin(top.source, top.target, (AppDisplay.metrics.density * 12).toInt())
                val end = ConstraintChain(set.createAnchor(ConstraintSide.END, id), 11, set.createAnchor(ConstraintSide.END, 0))
                tree.constrain(topMargin, ConstraintMargin(end.source, end.target, (12 * AppDisplay.metrics.density).toInt()))
            }
            3 -> {
                // logo slot
                builder.setMarginEnd(-2)
                builder.setMarginStart(-2)
                val set = builder.constraintSet
                val id = builder.viewId
                val top = ConstraintChain(set.createAnchor(ConstraintSide.TOP, id), 11, set.createAnchor(ConstraintSide.TOP, 0))
                // The logo slot is 36 dp below the parent's top, with start and end both tied to
                // the parent's edges and no side gap.
                val topMargin = ConstraintMargin(top.source, top.target, (36 * AppDisplay.metrics.density).toInt())
                val start = ConstraintChain(set.createAnchor(ConstraintSide.START, id), 11, set.createAnchor(ConstraintSide.START, 0))
                tree.constrain(
                    topMargin,
                    start,
                    ConstraintChain(set.createAnchor(ConstraintSide.END, id), 11, set.createAnchor(ConstraintSide.END, 0))
                )
            }
            4 -> {
                // select account text
                builder.setMarginEnd(-2)
                builder.setMarginStart(-2)
                val set = builder.constraintSet
                val id = builder.viewId
                val top = ConstraintChain(set.createAnchor(ConstraintSide.TOP, id), 11, set.createAnchor(ConstraintSide.TOP, 0))
                // Same shape as index 3, but 88 dp from the top.
                val topMargin = ConstraintMargin(top.source, top.target, (88 * AppDisplay.metrics.density).toInt())
                val start = ConstraintChain(set.createAnchor(ConstraintSide.START, id), 11, set.createAnchor(ConstraintSide.START, 0))
                tree.constrain(
                    topMargin,
                    start,
                    ConstraintChain(set.createAnchor(ConstraintSide.END, id), 11, set.createAnchor(ConstraintSide.END, 0))
                )
            }
            5 -> {
                // avatar
                val size = RoundaboutDimens.ICON_TOUCH_SIZE
                builder.setMarginEnd(size)
                builder.setMarginStart(size)
                val set = builder.constraintSet
                val id = builder.viewId
                val top = ConstraintChain(set.createAnchor(ConstraintSide.TOP, id), 11, set.createAnchor(ConstraintSide.TOP, 0))
                val topMargin = ConstraintMargin(top.source, top.target, (AppDisplay.metrics.density * 12).toInt())
                val start = ConstraintChain(set.createAnchor(ConstraintSide.START, id), 11, set.createAnchor(ConstraintSide.START, 0))
                // The avatar uses the same 12 dp top gap as the close button but takes the start
                // corner instead of the end.
                tree.constrain(topMargin, ConstraintMargin(start.source, start.target, (12 * AppDisplay.metrics.density).toInt()))
            }
            else -> {
                // web view filling the parent
                builder.setMarginEnd(0)
                // Any index outside 0 to 5, negatives included, lands here. Both margins are 0 and
                // connectToId ties each side to the matching parent side, with no extra gap.
                builder.setMarginStart(0)
                val top = builder.connectToId(Pair(ConstraintSide.TOP, ConstraintSide.TOP), 0)
                val bottom = builder.connectToId(Pair(ConstraintSide.BOTTOM, ConstraintSide.BOTTOM), 0)
                val start = builder.connectToId(Pair(ConstraintSide.START, ConstraintSide.START), 0)
                tree.constrain(top, bottom, start, builder.connectToId(Pair(ConstraintSide.END, ConstraintSide.END), 0))
            }
        }
    }
}
