// Stand-in for the suggest SDK's chart mapper (the maker's outside code).
package chart

import android.graphics.PointF
import model.ChartData

/** Places the value at an index at its x, spread evenly over the width (one value stands at 0), with its y already mapped. */
class IndexToPointMapper(private val data: ChartData, private val width: Float) : (Int, Float) -> PointF {
    override fun invoke(index: Int, y: Float): PointF {
        val steps = data.values.size - 1
        val x = if (steps > 0) index * width / steps else 0f
        return PointF(x, y)
    }
}
