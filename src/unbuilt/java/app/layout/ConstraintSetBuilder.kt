package app.layout

import android.view.View
import app.anchor.ConstraintAnchor
import app.dispatch.ConstraintPair
import e1.i_2
import e1.n_2
import java.lang.IllegalArgumentException

class ConstraintSetBuilder : n_2() {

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
          f(start.viewId, from, end.viewId, to, constraint.margin)
        }

        is ConstraintChain -> {
          val start = constraint.first as ConstraintAnchor
          val from = start.side()
          val end = constraint.second as ConstraintAnchor
          val to = end.side()
          // Look up the entry of the start view, creating it on first use
          val constraintMap = g
          val startId = start.viewId
          if (!constraintMap.containsKey(startId)) {
            constraintMap.put(startId, i_2())
          }
          // Never null here, because a missing entry was just added.
          val entry = constraintMap[startId] as i_2?
          if (entry != null) {
            val endId = end.viewId
            val constraintInfo = entry.e
            // Each from/to case stores endId in one field and sets its paired field to -1. A side
            // keeps one target at a time, and the last call wins. Unsupported pairs throw
            // IllegalArgumentException.
            when (from) {
              1 -> {
                when (to) {
                  1 -> {
                    constraintInfo.i = endId
                    constraintInfo.j = -1
                  }

                  2 -> {
                    constraintInfo.j = endId
                    constraintInfo.i = -1
                  }

                  else -> throw IllegalArgumentException("left to ${q(to)} undefined")
                }
              }

              2 -> {
                when (to) {
                  1 -> {
                    constraintInfo.k = endId
                    constraintInfo.l = -1
                  }

                  2 -> {
                    constraintInfo.l = endId
                    constraintInfo.k = -1
                  }

                  else -> throw IllegalArgumentException("right to ${q(to)} undefined")
                }
              }

              // Side 3 and side 4 also clear q, r and s, which side 5 sets.
              3 -> {
                when (to) {
                  3 -> {
                    constraintInfo.m = endId
                    constraintInfo.n = -1
                    constraintInfo.q = -1
                    constraintInfo.r = -1
                    constraintInfo.s = -1
                  }

                  4 -> {
                    constraintInfo.n = endId
                    constraintInfo.m = -1
                    constraintInfo.q = -1
                    constraintInfo.r = -1
                    constraintInfo.s = -1
                  }

                  else -> throw IllegalArgumentException("right to ${q(to)} undefined")
                }
              }

              4 -> {
                when (to) {
                  4 -> {
                    constraintInfo.p = endId
                    constraintInfo.o = -1
                    constraintInfo.q = -1
                    constraintInfo.r = -1
                    constraintInfo.s = -1
                  }

                  3 -> {

                    constraintInfo.o = endId
                    constraintInfo.p = -1
                    constraintInfo.q = -1
                    constraintInfo.r = -1
                    constraintInfo.s = -1
                  }

                  else -> throw IllegalArgumentException("right to ${q(to)} undefined")
                }
              }

              // Side 5 in turn clears m, n, o and p, so side 5 and sides 3 and 4 never stay set
              // together on one entry.
              5 -> {
                when (to) {
                  5 -> {
                    constraintInfo.q = endId
                    constraintInfo.p = -1
                    constraintInfo.o = -1
                    constraintInfo.m = -1
                    constraintInfo.n = -1
                  }

                  3 -> {

                    constraintInfo.r = endId
                    constraintInfo.p = -1
                    constraintInfo.o = -1
                    constraintInfo.m = -1
                    constraintInfo.n = -1
                  }

                  4 -> {

                    constraintInfo.s = endId
                    constraintInfo.p = -1
                    constraintInfo.o = -1
                    constraintInfo.m = -1
                    constraintInfo.n = -1
                  }

                  else -> throw IllegalArgumentException("right to ${q(to)} undefined")
                }
              }

              // Sides 6 and 7 touch only t, u, v and w and leave sides 1 and 2 as they are.
              6 -> {
                when (to) {
                  6 -> {

                    constraintInfo.u = endId
                    constraintInfo.t = -1
                  }

                  7 -> {

                    constraintInfo.t = endId
                    constraintInfo.u = -1
                  }

                  else -> throw IllegalArgumentException("right to ${q(to)} undefined")
                }
              }

              7 -> {
                when (to) {
                  7 -> {

                    constraintInfo.w = endId
                    constraintInfo.v = -1
                  }

                  6 -> {

                    constraintInfo.v = endId
                    constraintInfo.w = -1
                  }

                  else -> throw IllegalArgumentException("right to ${q(to)} undefined")
                }
              }

              else -> throw IllegalArgumentException("${q(from)} to ${q(to)} unknown")
            }
          }
        } // end of is ConstraintChain
        else -> throw NoWhenBranchMatchedException()
      }
    }
  }

  /**
   * Uses view.id, so the view needs its id set before this call.
   */
  fun applyToView(runnable: (ConstraintViewBuilder) -> Unit, view: View) =
    runnable.invoke(ConstraintViewBuilder(view.id, this))


  companion object {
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
