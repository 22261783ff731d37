// The members that R8 merged into app.metro.scheme.GradientEvaluator from the animation library's
// gradient color parser and a settings value delegate; the program itself uses only the scheme
// update request's source. This stays out of the build (README, "Files out of the build").
package app.metro.scheme

import android.graphics.Color
import app.values.IndexedValues
import com.yandex.pulse.metrics.NetworkChangeDetector

/**
 * Parses gradient stops from JSON and reads an indexed value as a property delegate.
 */
internal class GradientEvaluatorMerged() : w3.A_2<t3.c_2>, Ib.b_2<IndexedValues, Any?> {
    var pointCount: Int = 0

    constructor(
        settingsLabelId: Int, levelIndex: Int, enabled: Boolean
    ) : this() {
        pointCount = defaultPointCount(settingsLabelId, levelIndex, enabled)
    }

    private companion object {
        // Maps a type and a subtype to a code; 6 when not enabled.
        private fun defaultPointCount(
            settingsLabelId: Int, levelIndex: Int, enabled: Boolean
        ) = if (!enabled) 6 else {
            NetworkChangeDetector.j
            when (settingsLabelId) {
                0 -> when (levelIndex) {
                    1, 2, 4, 7, 11 -> 3
                    3, 5, 6, 8, 9, 10, 12, 14, 15 -> 4
                    13 -> 5
                    else -> 0
                }
                1 -> 2
                6 -> 5
                7 -> 7
                9 -> 1
                else -> 0
            }
        }
    }

    override operator fun getValue(thisRef: IndexedValues, property: Mb.x_2<*>): Any? {
        return thisRef.items[pointCount]
    }

    override fun a(reader: x3.b_2, scale: Float): t3.c_2 {
        val data = mutableListOf<Float>()
        // When H() returns 1, the numbers are wrapped, and a() and g() enter and leave that
        // wrapper.
        val isArray = (reader.H() == 1)
        if (isArray) reader.a()
        while (reader.l()) {
            data.add(reader.n().toFloat())
        }
        if (isArray) reader.g()

        // Example: 10 numbers give 10 / 4 = 2 stops, and the two leftovers form one opacity stop.
        if (pointCount == -1) {
            // Если массив был в формате модели, то попробуем понять
            // сколько было stops
            pointCount = data.size / 4
        }

        var r = 0
        var g = 0

        val offsets = FloatArray(pointCount)
        val colors = IntArray(pointCount)

        // The first pointCount*4 numbers are stops laid out as offset, red, green, blue in 0..1,
        // so data must hold at least that many. The colour is built on the blue entry from the r
        // and g kept from the two entries before it, with alpha 255. Example: 0.5 scales to 127 by
        // truncation.
        for (index in 0 until pointCount * 4) {
            val stopIdx = index / 4
            val item = data[index].toDouble()
            when (index % 4) {
                0 -> offsets[stopIdx] = item.toFloat()
                1 -> r = (item * 255.0).toInt()
                2 -> g = (item * 255.0).toInt()
                3 -> colors[stopIdx] = Color.argb(255, r, g, (item * 255.0).toInt())
            }
        }

        val cleanedUpColors = t3.c_2(offsets, colors)

        if (data.size > pointCount * 4) {
            // Отдельные явные stops для opacity, надо сделать из них интерполяцию.
            val opacityStops = (data.size - pointCount * 4) / 2
            val positions = DoubleArray(opacityStops)
            val values = DoubleArray(opacityStops)

            var i = 0
            // The start index is a multiple of 4, so even indices hold positions and odd ones hold
            // values. i advances only after a value.
            for (idx in (offsets.size * 4) until data.size) {
                if (idx % 2 == 0) {
                    positions[i] = data[idx].toDouble()
                } else {
                    values[i++] = data[idx].toDouble()
                }
            }

            // И подвинем alpha чтобы она соответствовала указанным в source stops.
            for (path in cleanedUpColors.b.indices) {
                val color = cleanedUpColors.b[path]
                val stop = cleanedUpColors.a[path].toDouble()
                // Finds the first opacity stop from index 1 whose position is at or past this
                // colour stop, then interpolates from the stop before it, with t clamped to 0..1.
                // Example: positions 0 and 1, values 0.2 and 1.0, offset 0.5 give 0.6, alpha 153.
                // With no match, or only one opacity stop, the last value is used.
                val i = 1.until(opacityStops)
                    .firstOrNull { positions[it] >= stop }
                val newAlpha = if (i != null) {
                    y3.e_2.a
                    val t = Math.max(0.0, Math.min(1.0,
                        (stop - positions[i - 1]) / (positions[i] - positions[i - 1])))
                    (values[i] - values[i - 1]) * t + values[i - 1]
                } else {
                    values[opacityStops - 1]
                }
                // Only alpha changes; the stop's red, green and blue are kept.
                cleanedUpColors.b[path] = Color.argb(
                    (newAlpha * 255).toInt(),
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                )
            }
        }

        return cleanedUpColors
    }
}
