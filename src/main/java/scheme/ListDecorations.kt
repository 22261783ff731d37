package scheme

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** Dividers between a list's rows. */
object ListDecorations {

    /**
     * Draws [dividerRes] between each two neighbouring rows of [list] for which [between] (called
     * with the two rows' adapter positions, as the first commit's rules `LambdaDispatcher` 15 and
     * `app/station/card/MovableItemRule` take them) returns true, and leaves the divider's height
     * of room for it under the upper row.
     */
    @JvmStatic
    fun addDivider(list: RecyclerView, dividerRes: Int, between: (Int, Int) -> Any?) {
        val divider = ContextCompat.getDrawable(list.context, dividerRes)!!
        list.addItemDecoration(DividerDecoration(divider, between))
    }

    private class DividerDecoration(val divider: Drawable, val between: (Int, Int) -> Any?) : RecyclerView.ItemDecoration() {
        /** Whether a divider goes under [row]: it has a next row and the rule accepts the pair. */
        fun below(row: View, parent: RecyclerView): Boolean {
            val position = parent.getChildAdapterPosition(row)
            return position != RecyclerView.NO_POSITION && position + 1 < (parent.adapter?.itemCount ?: 0) &&
                between(position, position + 1) as Boolean
        }

        override fun getItemOffsets(outRect: android.graphics.Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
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
}
