package app.layout

import android.view.View

class ConstraintViewBuilder(
  val viewId: Int,
  val constraintSetBuilder: ConstraintSetBuilder
) {
  /** The set this view's constraints go to, under the name the error details slab's rules read. */
  val constraintSet: ConstraintSetBuilder get() = constraintSetBuilder

  /**
   * The first side of the pair belongs to this view and the second to otherViewId.
   */
  fun connectToId(
    sides: Pair<*, *>,
    otherViewId: Int
  ): ConstraintChain = ConstraintChain(
    ConstraintSetBuilder.createAnchor(sides.first as ConstraintSide, viewId),
    11,
    ConstraintSetBuilder.createAnchor(sides.second as ConstraintSide, otherViewId)
  )


  fun connectToView(
    sides: Pair<*, *>,
    targetView: View
  ): ConstraintChain = connectToId(sides, targetView.id)


  fun setMarginStart(margin: Int) {
    // Written on this view's entry, so the value lasts until set again.
    constraintSetBuilder.getParameters(viewId).layout.startMargin = margin
  }


  fun setMarginEnd(margin: Int) {
    constraintSetBuilder.getParameters(viewId).layout.endMargin = margin
  }


}
