package app.layout

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.anchor.ConstraintAnchor
import app.dispatch.ConstraintPair
import java.lang.IllegalArgumentException

class ConstraintSetBuilder : ConstraintSet() {

  /**
   * Each pair must be a ConstraintMargin or a ConstraintChain; anything else throws NoWhenBranchMatchedException and
   * stops the loop, so pairs already handled stay applied.
   */
  fun connect(vararg constraints: ConstraintPair) {
    for (constraint in constraints) {
      when (constraint) {
        is ConstraintMargin -> {
          // Both ends must be ConstraintAnchor, or the cast throws ClassCastException.
          val start = constraint.first as ConstraintAnchor
          val from = start.side()
          val end = constraint.second as ConstraintAnchor
          val to = end.side()
          connect(start.viewId, from, end.viewId, to, constraint.margin)
        }

        is ConstraintChain -> {
          val start = constraint.first as ConstraintAnchor
          val from = start.side()
          val end = constraint.second as ConstraintAnchor
          val to = end.side()
          // Look up the entry of the start view, creating it on first use
          val startId = start.viewId
          // Never null here, because getParameters adds a missing entry.
          val entry: Constraint? = getParameters(startId)
          if (entry != null) {
            val endId = end.viewId
            val constraintInfo = entry.layout
            // Each from/to case stores endId in one field and sets its paired field to -1. A side
            // keeps one target at a time, and the last call wins. Unsupported pairs throw
            // IllegalArgumentException.
            when (from) {
              1 -> {
                when (to) {
                  1 -> {
                    constraintInfo.leftToLeft = endId
                    constraintInfo.leftToRight = -1
                  }

                  2 -> {
                    constraintInfo.leftToRight = endId
                    constraintInfo.leftToLeft = -1
                  }

                  else -> throw IllegalArgumentException("left to ${sideName(to)} undefined")
                }
              }

              2 -> {
                when (to) {
                  1 -> {
                    constraintInfo.rightToLeft = endId
                    constraintInfo.rightToRight = -1
                  }

                  2 -> {
                    constraintInfo.rightToRight = endId
                    constraintInfo.rightToLeft = -1
                  }

                  else -> throw IllegalArgumentException("right to ${sideName(to)} undefined")
                }
              }

              // Side 3 and side 4 also clear the baseline targets, which side 5 sets.
              3 -> {
                when (to) {
                  3 -> {
                    constraintInfo.topToTop = endId
                    constraintInfo.topToBottom = -1
                    constraintInfo.baselineToBaseline = -1
                    constraintInfo.baselineToTop = -1
                    constraintInfo.baselineToBottom = -1
                  }

                  4 -> {
                    constraintInfo.topToBottom = endId
                    constraintInfo.topToTop = -1
                    constraintInfo.baselineToBaseline = -1
                    constraintInfo.baselineToTop = -1
                    constraintInfo.baselineToBottom = -1
                  }

                  else -> throw IllegalArgumentException("right to ${sideName(to)} undefined")
                }
              }

              4 -> {
                when (to) {
                  4 -> {
                    constraintInfo.bottomToBottom = endId
                    constraintInfo.bottomToTop = -1
                    constraintInfo.baselineToBaseline = -1
                    constraintInfo.baselineToTop = -1
                    constraintInfo.baselineToBottom = -1
                  }

                  3 -> {

                    constraintInfo.bottomToTop = endId
                    constraintInfo.bottomToBottom = -1
                    constraintInfo.baselineToBaseline = -1
                    constraintInfo.baselineToTop = -1
                    constraintInfo.baselineToBottom = -1
                  }

                  else -> throw IllegalArgumentException("right to ${sideName(to)} undefined")
                }
              }

              // Side 5 in turn clears the top and bottom targets, so side 5 and sides 3 and 4 never stay set
              // together on one entry.
              5 -> {
                when (to) {
                  5 -> {
                    constraintInfo.baselineToBaseline = endId
                    constraintInfo.bottomToBottom = -1
                    constraintInfo.bottomToTop = -1
                    constraintInfo.topToTop = -1
                    constraintInfo.topToBottom = -1
                  }

                  3 -> {

                    constraintInfo.baselineToTop = endId
                    constraintInfo.bottomToBottom = -1
                    constraintInfo.bottomToTop = -1
                    constraintInfo.topToTop = -1
                    constraintInfo.topToBottom = -1
                  }

                  4 -> {

                    constraintInfo.baselineToBottom = endId
                    constraintInfo.bottomToBottom = -1
                    constraintInfo.bottomToTop = -1
                    constraintInfo.topToTop = -1
                    constraintInfo.topToBottom = -1
                  }

                  else -> throw IllegalArgumentException("right to ${sideName(to)} undefined")
                }
              }

              // Sides 6 and 7 touch only the start and end targets and leave sides 1 and 2 as they are.
              6 -> {
                when (to) {
                  6 -> {

                    constraintInfo.startToStart = endId
                    constraintInfo.startToEnd = -1
                  }

                  7 -> {

                    constraintInfo.startToEnd = endId
                    constraintInfo.startToStart = -1
                  }

                  else -> throw IllegalArgumentException("right to ${sideName(to)} undefined")
                }
              }

              7 -> {
                when (to) {
                  7 -> {

                    constraintInfo.endToEnd = endId
                    constraintInfo.endToStart = -1
                  }

                  6 -> {

                    constraintInfo.endToStart = endId
                    constraintInfo.endToEnd = -1
                  }

                  else -> throw IllegalArgumentException("right to ${sideName(to)} undefined")
                }
              }

              else -> throw IllegalArgumentException("${sideName(from)} to ${sideName(to)} unknown")
            }
          }
        } // end of is ConstraintChain
        else -> throw NoWhenBranchMatchedException()
      }
    }
  }

  /** [connect], as the error details slab's rules call it. */
  fun constrain(vararg constraints: ConstraintPair) = connect(*constraints)

  /** [viewId]'s entry, as the account row's rules read it. */
  fun constraintFor(viewId: Int): Constraint = getParameters(viewId)

  /** [block]'s rules for [view] (the roundabout's layout). */
  fun constrain(block: (ConstraintViewBuilder) -> Unit, view: View) = applyToView(block, view)

  /** The anchor of [side] of the view [viewId], as the error details slab's rules ask this set for it. */
  fun createAnchor(side: ConstraintSide, viewId: Int): ConstraintAnchor = Companion.createAnchor(side, viewId)

  /** [createAnchor], as the roundabout's placement asks for it. */
  fun anchor(side: ConstraintSide, viewId: Int): ConstraintAnchor = createAnchor(side, viewId)

  /**
   * Uses view.id, so the view needs its id set before this call.
   */
  fun applyToView(runnable: (ConstraintViewBuilder) -> Unit, view: View) =
    runnable.invoke(ConstraintViewBuilder(view.id, this))

  /** [block] on [view]'s rules, as the roundabout's rows write them. */
  fun applyToView(view: View, block: ConstraintViewBuilder.() -> Unit) =
    ConstraintViewBuilder(view.id, this).block()


  companion object {
    // The side's name in the error messages.
    private fun sideName(side: Int): String = when (side) {
      ConstraintSet.LEFT -> "left"
      ConstraintSet.RIGHT -> "right"
      ConstraintSet.TOP -> "top"
      ConstraintSet.BOTTOM -> "bottom"
      ConstraintSet.BASELINE -> "baseline"
      ConstraintSet.START -> "start"
      ConstraintSet.END -> "end"
      else -> "undefined"
    }

    // Maps each ConstraintSide to the anchor type that side() reads back in connect.
    fun createAnchor(side: ConstraintSide, viewId: Int): ConstraintAnchor = when (side) {
      ConstraintSide.LEFT -> LeftAnchor(viewId)
      ConstraintSide.RIGHT -> RightAnchor(viewId)
      ConstraintSide.TOP -> TopAnchor(viewId)
      ConstraintSide.BOTTOM -> BottomAnchor(viewId)
      ConstraintSide.BASELINE -> BaselineAnchor(viewId)
      ConstraintSide.START -> StartAnchor(viewId)
      ConstraintSide.END -> EndAnchor(viewId)
    }
  }
}

/** A view's width mode when its constraints size it (the account row's rules set 0, spread). */
var ConstraintSet.Layout.mode: Int
  get() = widthDefault
  set(value) { widthDefault = value }
