package scheme

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.decoration.ItemDecoration
import app.ui.layout.Orientation

/** Dividers between a list's rows. */
object ListDecorations {

    /**
     * Draws [dividerRes] between each two neighbouring rows of [list] for which [between] (called
     * with the two rows' adapter positions, as the rules `LambdaDispatcher` 15 and
     * `app/station/card/MovableItemRule` take them) returns true ([ItemDecoration]).
     */
    @JvmStatic
    fun addDivider(list: RecyclerView, dividerRes: Int, between: (Int, Int) -> Any?) {
        val divider = ContextCompat.getDrawable(list.context, dividerRes)!!
        list.addItemDecoration(ItemDecoration(divider, Orientation.VERTICAL, between))
    }
}
