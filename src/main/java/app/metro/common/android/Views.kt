package app.metro.common.android

import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KProperty1

/** The child view [id], looked up on first read. */
fun <T : View> View.bindId(id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { requireViewById<T>(id) }

/** Runs [block] when [property] of [new] differs from that of [old], or there is no [old]. */
inline fun <S : Any, V> changesOld(old: S?, new: S, property: KProperty1<S, V>, block: () -> Unit) {
    if (old == null || property.get(old) != property.get(new)) block()
}

/** Draws the drawable [dividerRes] under each row whose position [predicate] accepts. */
fun RecyclerView.addDividers(dividerRes: Int, predicate: (Int) -> Boolean) {
    val divider = ContextCompat.getDrawable(context, dividerRes) ?: return
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                if (position == RecyclerView.NO_POSITION || !predicate(position)) continue
                divider.setBounds(parent.paddingLeft, child.bottom, parent.width - parent.paddingRight, child.bottom + divider.intrinsicHeight)
                divider.draw(c)
            }
        }
    })
}
