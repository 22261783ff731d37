/*
 * Gives an outline for a plain rectangle. Its bounds are the stored rect itself, and equality and
 * hash depend on that rect alone.
 */
package graphics.shape

import androidx.compose.ui.geometry.Rect as Bounds

class RectOutline(val rect: Bounds) : Outline() {

    override fun getBounds(): Bounds {
        return this.rect
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RectOutline) {
            return false
        }
        return this.rect == other.rect
    }

    override fun hashCode(): Int {
        return rect.hashCode()
    }
}
