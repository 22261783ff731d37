// Stand-in for the suggest SDK's chart data (the maker's outside code; R8 left it as model.ChartData).
package model

/** A stock's price chart in the suggest list: its values in time order, drawn between their minimum and maximum. */
class ChartData(val values: List<Double>) {
    val min: Double = values.minOrNull() ?: 0.0
    val max: Double = values.maxOrNull() ?: 0.0
}
