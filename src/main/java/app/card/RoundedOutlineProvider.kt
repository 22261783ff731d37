package app.card

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import corners.CornerType

class RoundedOutlineProvider private constructor(
    private val kind: Int,
    private val target: Any,
    private val radius: Float
) : ViewOutlineProvider() {

    constructor(position: CornerType, radius: Float) : this(1, position, radius)

    /** Extends the outline below the view by the height of [anchor]. */
    constructor(anchor: View, radius: Float) : this(0, anchor, radius)

    override fun getOutline(v: View, outline: Outline) {
        when (kind) {
            // A 100 px view with a 40 px anchor gets a 140 px tall rounded outline.
            0 -> outline.setRoundRect(0, 0, v.width, (target as View).height + v.height, radius)
            else -> when (target as CornerType) {
                // NONE leaves the outline as the framework passed it.
                CornerType.NONE -> Unit
                // only the top corners stay visible, the bottom ones are pushed out of bounds
                CornerType.TOP  -> outline.setRoundRect(0, 0, v.width,
                    radius.toInt() * 2 + v.height, radius)
                CornerType.ALL  -> outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
    }
}
