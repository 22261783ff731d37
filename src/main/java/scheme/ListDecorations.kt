package scheme

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** Dividers between a list's rows. */
object ListDecorations {

    /**
     * Draws [dividerRes] under each row of [list] for which [below] (called with the row's view and
     * the list) returns true, and leaves the divider's height of room for it.
     */
    @JvmStatic
    fun addDivider(list: RecyclerView, dividerRes: Int, below: (Any?, Any?) -> Any?) {
        val divider = ContextCompat.getDrawable(list.context, dividerRes)!!
        list.addItemDecoration(DividerDecoration(divider, below))
    }

    private class DividerDecoration(val divider: Drawable, val below: (Any?, Any?) -> Any?) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: android.graphics.Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(0, 0, 0, if (below(view, parent) as Boolean) divider.intrinsicHeight else 0)
        }

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (index in 0 until parent.childCount) {
                val child = parent.getChildAt(index)
                if (!(below(child, parent) as Boolean)) continue
                val top = child.bottom + child.translationY.toInt()
                divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight)
                divider.draw(canvas)
            }
        }
    }
}
