package app.util3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Get rect for view in scope of ancestor [RecyclerView]
 */
fun View.getRectInAncestor(ancestor: RecyclerView, rect: Rect) {
    getDrawingRect(rect)
    ancestor.offsetDescendantRectToMyCoords(this, rect)
}
