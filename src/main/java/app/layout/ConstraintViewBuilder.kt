package app.layout

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet

class ConstraintViewBuilder(
  val viewId: Int,
  val constraintSetBuilder: ConstraintSetBuilder
) {
  /** The set this view's constraints go to, under the name the error details slab's rules read. */
  val constraintSet: ConstraintSetBuilder get() = constraintSetBuilder

  /** The same set, under the name the web layout's rules read. */
  val builder: ConstraintSetBuilder get() = constraintSetBuilder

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

  /** The same [margin] on every side. */
  fun margin(margin: Int) = with(constraintSetBuilder.getParameters(viewId).layout) {
    leftMargin = margin; rightMargin = margin; topMargin = margin; bottomMargin = margin
    startMargin = margin; endMargin = margin
  }

  fun width(width: Int) {
    constraintSetBuilder.getParameters(viewId).layout.mWidth = width
  }

  fun height(height: Int) {
    constraintSetBuilder.getParameters(viewId).layout.mHeight = height
  }

  /** The same set, under the name the roundabout's placement reads. */
  val constraints: ConstraintSetBuilder get() = constraintSetBuilder

  /** No margin above or below; [boundsWidth]: whether the view's width stays within its constraints. */
  fun noPadding(boundsWidth: Boolean = false) {
    noTopPadding(boundsWidth)
    noBottomPadding(boundsWidth)
  }

  fun noTopPadding(boundsWidth: Boolean = false) = with(constraintSetBuilder.getParameters(viewId).layout) {
    topMargin = 0
    constrainedWidth = boundsWidth
  }

  fun noBottomPadding(boundsWidth: Boolean = false) = with(constraintSetBuilder.getParameters(viewId).layout) {
    bottomMargin = 0
    constrainedWidth = boundsWidth
  }

  /** This view's sides, each connected to a side of another view (the parent when none is given). */
  val connect = Connections()

  inner class Connections {
    val toStart = Side(ConstraintSet.START)
    val toEnd = Side(ConstraintSet.END)
    val toTop = Side(ConstraintSet.TOP)
    val toBottom = Side(ConstraintSet.BOTTOM)
  }

  inner class Side(private val side: Int) {
    fun toStartOf(view: View? = null) = to(view, ConstraintSet.START)
    fun toEndOf(view: View? = null) = to(view, ConstraintSet.END)
    fun toTopOf(view: View? = null) = to(view, ConstraintSet.TOP)
    fun toBottomOf(view: View? = null) = to(view, ConstraintSet.BOTTOM)

    private fun to(view: View?, targetSide: Int) =
      constraintSetBuilder.connect(viewId, side, view?.id ?: ConstraintSet.PARENT_ID, targetSide)
  }


}
