/*
 * Supplies the constraints for one text view of the error details slab, with index choosing the
 * view. Index 0 pins the hint to the parent's top and start and ends it at the error image.
 * Indices 1, 2, 3 and every other value place their view below the one before it (hint, date/time,
 * app id, details) and align its start with that view, so each view hangs off its predecessor and
 * the slab reads as one vertical column. Every branch ends its view at the parent's end except 0,
 * and it hands its connections to tree.constrain. Gaps are dp values scaled by the display
 * density.
 */
package com.yandex.passport.internal.ui.bouncer.error

import display.AppDisplay
import app.layout.ConstraintChain
import app.layout.ConstraintMargin
import app.layout.ConstraintSetBuilder
import app.layout.ConstraintSide
import app.layout.ConstraintViewBuilder

/**
 * Constraint rules for the text views of the error details slab, chosen by [index].
 * View id 0 stands for the parent.
 */
class ErrorTextLayout(tree: ConstraintSetBuilder, slab: ErrorSlabView, index: Int) : Function1<ConstraintViewBuilder, Unit> {
    /**
     * tree collects the connections; slab provides the sibling views the later indices attach to.
     */
    val tree = tree
    val slab = slab
    val index = index

    /**
     * Every branch sets the end margin to 0 and the start margin to -2 before building
     * connections.
     */
    override fun invoke(builder: ConstraintViewBuilder) {
        when (index) {
            0 -> {
                // hint text, left of the copy button
                builder.setMarginEnd(0)
                builder.setMarginStart(-2)
                val set = builder.constraintSet
                val id = builder.viewId
                // Top and start go straight to the parent with no margin, so the hint sits in the
                // slab's top-start corner.
                val top = ConstraintChain(set.createAnchor(ConstraintSide.TOP, id), 11, set.createAnchor(ConstraintSide.TOP, 0))
                val start = ConstraintChain(set.createAnchor(ConstraintSide.START, id), 11, set.createAnchor(ConstraintSide.START, 0))
                val end = builder.connectToView(Pair(ConstraintSide.END, ConstraintSide.START), slab.errorImage)
                // The end-to-start link to errorImage gets a gap of 15 × density, truncated by
                // toInt, e.g. density 2.75 gives 41.25, so 41 px.
                tree.constrain(top, start, ConstraintMargin(end.source, end.target, (15 * AppDisplay.metrics.density).toInt()))
            }
            1 -> {
                // date and time, below the hint
                builder.setMarginEnd(0)
                builder.setMarginStart(-2)
                val set = builder.constraintSet
                val id = builder.viewId
                // Only the date/time view gets widthDefault set to 0; the views below it do not.
                set.getConstraint(id).layout.widthDefault = 0
                val top = builder.connectToView(Pair(ConstraintSide.TOP, ConstraintSide.BOTTOM), slab.hintText)
                // The gap below the hint is 16 dp, twice the 8 dp used between the later rows,
                // e.g. 48 px versus 24 px at density 3.
                val topMargin = ConstraintMargin(top.source, top.target, (16 * AppDisplay.metrics.density).toInt())
                val start = builder.connectToView(Pair(ConstraintSide.START, ConstraintSide.START), slab.hintText)
                tree.constrain(
                    topMargin,
                    start,
                    ConstraintChain(set.createAnchor(ConstraintSide.END, id), 11, set.createAnchor(ConstraintSide.END, 0))
                )
            }
            2 -> {
                // app id, below the date and time
                builder.setMarginEnd(0)
                builder.setMarginStart(-2)
                // The app id hangs off dateTimeText, so moving the date row also moves every row
                // below it.
                val top = builder.connectToView(Pair(ConstraintSide.TOP, ConstraintSide.BOTTOM), slab.dateTimeText)
                val topMargin = ConstraintMargin(top.source, top.target, (8 * AppDisplay.metrics.density).toInt())
                val start = builder.connectToView(Pair(ConstraintSide.START, ConstraintSide.START), slab.dateTimeText)
                val set = builder.constraintSet
                tree.constrain(
                    topMargin,
                    start,
                    ConstraintChain(set.createAnchor(ConstraintSide.END, builder.viewId), 11, set.createAnchor(ConstraintSide.END, 0))
                )
            }
            3 -> {
                // error details, below the app id
                builder.setMarginEnd(0)
                builder.setMarginStart(-2)
                // The details row attaches to appIdText with the same 8 dp gap and start
                // alignment.
                val top = builder.connectToView(Pair(ConstraintSide.TOP, ConstraintSide.BOTTOM), slab.appIdText)
                val topMargin = ConstraintMargin(top.source, top.target, (8 * AppDisplay.metrics.density).toInt())
                val start = builder.connectToView(Pair(ConstraintSide.START, ConstraintSide.START), slab.appIdText)
                val set = builder.constraintSet
                tree.constrain(
                    topMargin,
                    start,
                    ConstraintChain(set.createAnchor(ConstraintSide.END, builder.viewId), 11, set.createAnchor(ConstraintSide.END, 0))
                )
            }
            else -> {
                // device id, below the error details
                builder.setMarginEnd(0)
                // Any index other than 0 to 3, negatives included, lands here and lays out the
                // view under detailsText.
                builder.setMarginStart(-2)
                val top = builder.connectToView(Pair(ConstraintSide.TOP, ConstraintSide.BOTTOM), slab.detailsText)
                val topMargin = ConstraintMargin(top.source, top.target, (8 * AppDisplay.metrics.density).toInt())
                val start = builder.connectToView(Pair(ConstraintSide.START, ConstraintSide.START), slab.detailsText)
                val set = builder.constraintSet
                tree.constrain(
                    topMargin,
                    start,
                    ConstraintChain(set.createAnchor(ConstraintSide.END, builder.viewId), 11, set.createAnchor(ConstraintSide.END, 0))
                )
            }
        }
    }
}
