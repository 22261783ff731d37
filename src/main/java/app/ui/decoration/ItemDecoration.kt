package app.ui.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.layout.Orientation

/**
 * Draws [divider] between each two neighbouring rows of a list running in [orientation] for which
 * [between] (called with the two rows' adapter positions) returns true, and leaves the divider's
 * height of room for it under the upper row.
 */
class ItemDecoration(
    val divider: Drawable,
    val orientation: Orientation,
    val between: (Int, Int) -> Any?,
) : RecyclerView.ItemDecoration() {

    /** Whether a divider goes under [row]: it has a next row and the rule accepts the pair. */
    private fun below(row: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(row)
        return position != RecyclerView.NO_POSITION && position + 1 < (parent.adapter?.itemCount ?: 0) &&
            between(position, position + 1) as Boolean
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (below(view, parent)) divider.intrinsicHeight else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (!below(child, parent)) continue
            val top = child.bottom + child.translationY.toInt()
            divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
