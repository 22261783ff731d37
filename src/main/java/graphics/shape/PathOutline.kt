/*
 * Gives an outline whose bounds come from a path. Each `getBounds` call recomputes exact bounds
 * into the holder's `RectF`, which is created on first use and reused afterwards.
 */
package graphics.shape

import android.graphics.RectF
import androidx.compose.ui.geometry.Rect as Bounds

class PathOutline(val path: PathHolder) : Outline() {

    override fun getBounds(): Bounds {
        val pathHolder = this.path
        if (pathHolder.rect == null) {
            pathHolder.rect = RectF()
        }
        val rectF = pathHolder.rect!!
        pathHolder.path.computeBounds(rectF, true)
        return Bounds(rectF.left, rectF.top, rectF.right, rectF.bottom)
    }
}
