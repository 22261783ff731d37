// Stand-in for the suggest SDK's chart mapper (the maker's outside code).
package chart

import model.ChartData

/** Maps a chart value to its y in a view of the given height: the maximum at the top, the minimum at the bottom, a flat chart in the middle. */
class ValueToYMapper(private val data: ChartData, private val height: Float) : (Double) -> Float {
    override fun invoke(value: Double): Float {
        val range = data.max - data.min
        if (range == 0.0) {
            return height / 2
        }
        return (height - (value - data.min) / range * height).toFloat()
    }
}
