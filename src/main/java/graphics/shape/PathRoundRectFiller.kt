/*
 * Adds a `RoundRect` to a `PathHolder`'s path. It reuses the holder's `RectF` and eight-float
 * radii array, creating each one on first use.
 */
package graphics.shape

import android.graphics.Path
import android.graphics.RectF
import g0.CornerRadiusUtils
import androidx.compose.ui.geometry.RoundRect
import x.LayoutTypeMapper

interface PathRoundRectFiller {

    companion object {
        @JvmStatic
        fun addRoundRectToPath(pathRoundRectFiller: PathRoundRectFiller, roundRect: RoundRect) {
            // The filler passed in must really be a `PathHolder`; any other type throws
            // `ClassCastException`.
            val pathHolder = pathRoundRectFiller as PathHolder
            if (pathHolder.rect == null) {
                pathHolder.rect = RectF()
            }
            val rectF = pathHolder.rect!!
            rectF.set(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom)
            if (pathHolder.radii == null) {
                pathHolder.radii = FloatArray(8)
            }
            val fArr = pathHolder.radii!!
            // `Path.addRoundRect` takes eight values: an x and a y radius for each corner. They go
            // clockwise from top-left: top-left, top-right, bottom-right, bottom-left.
            fArr[0] = CornerRadiusUtils.x(roundRect.topLeftCornerRadius)
            fArr[1] = CornerRadiusUtils.y(roundRect.topLeftCornerRadius)
            fArr[2] = CornerRadiusUtils.x(roundRect.topRightCornerRadius)
            fArr[3] = CornerRadiusUtils.y(roundRect.topRightCornerRadius)
            fArr[4] = CornerRadiusUtils.x(roundRect.bottomRightCornerRadius)
            fArr[5] = CornerRadiusUtils.y(roundRect.bottomRightCornerRadius)
            fArr[6] = CornerRadiusUtils.x(roundRect.bottomLeftCornerRadius)
            fArr[7] = CornerRadiusUtils.y(roundRect.bottomLeftCornerRadius)
            // The result of `ordinalOf(1)` picks the winding: 0 gives CCW, 1 gives CW, and any
            // other value throws.
            val direction = when (LayoutTypeMapper.ordinalOf(1)) {
                0 -> Path.Direction.CCW
                1 -> Path.Direction.CW
                else -> throw NoWhenBranchMatchedException()
            }
            // `addRoundRect` appends a contour without resetting the path, so repeated calls on
            // one holder add shapes.
            pathHolder.path.addRoundRect(rectF, fArr, direction)
        }
    }
}
