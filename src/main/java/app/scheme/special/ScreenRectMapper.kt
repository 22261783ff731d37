/*
 * Turns layout-change ticks into the scheme's focus rect in two chained stages, and kind picks the
 * stage. Kind 0 reports whether the view is visible, and any other kind turns that Boolean into a
 * screen rect.
 */
package app.scheme.special

import android.graphics.Rect
import android.view.View
import app.parcel.ScreenRectValue
import ru.yandex.metro.R
import app.android.util.AndroidUtils

/**
 * При [kind] 0 — видна ли вьюха, иначе — видимая область вьюхи с учётом отступов схемы
 * (или пустая область, если вьюха не видна).
 */
internal class ScreenRectMapper constructor(
    private val viewHolder: SpecialSchemeViewHolder,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when(kind) {
            0 ->  return viewHolder.view.visibility == View.VISIBLE
            else -> if (p1 as Boolean) {
                val rect = Rect()
                // Fills rect with the view's visible area in window coordinates; the Boolean
                // result is not checked.
                viewHolder.view.getGlobalVisibleRect(rect)
                val resources = viewHolder.resources
                // Resource false: the bottom shrinks by the portrait-offset fraction, e.g. bottom
                // 1000 with fraction 0.3 gives 1000 - 300 = 700 after toInt truncation. Otherwise
                // only the left edge moves right by the dimension offset.
                if (!AndroidUtils.getBooleanFromResources(resources)) {
                    rect.bottom =
                        (rect.bottom - rect.bottom * (resources.getFraction(R.fraction.map_portrait_offset, 1, 1))).toInt()
                } else {
                    rect.left += resources.getDimensionPixelOffset(R.dimen.scheme_special_bound_offset)
                }
                return ScreenRectValue(rect)
            } else {
                return ScreenRectValue.EMPTY
            }
        }
    }
}
