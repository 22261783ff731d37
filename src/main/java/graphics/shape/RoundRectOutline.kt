package graphics.shape

import androidx.compose.ui.geometry.Rect as Bounds
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.isSimple

/**
 * Gives an outline for a rounded rectangle. Bounds keep only the four edges and drop the radii.
 * Equality and hash use only the `RoundRect`, never the derived path.
 */
class RoundRectOutline(val roundRect: RoundRect) : Outline() {

    val path: PathHolder?

    init {
        var pathHolder: PathHolder? = null
        // A path is built only when the corners are not all alike, i.e. the `RoundRect` is not
        // simple. Simple ones leave `path` null.
        if (!roundRect.isSimple) {
            pathHolder = TextAppearance.createPath()
            PathRoundRectFiller.addRoundRectToPath(pathHolder, roundRect)
        }
        this.path = pathHolder
    }

    override fun getBounds(): Bounds {
        val roundRect = this.roundRect
        return Bounds(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RoundRectOutline) {
            return false
        }
        return this.roundRect == other.roundRect
    }

    override fun hashCode(): Int {
        return roundRect.hashCode()
    }
}
