package app.graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.ColorInt

/**
 * A blur of a picture: scaled down by [sampling], blurred over [radius] (both in pixels of the
 * original picture) and covered with [color].
 */
class BlurFilter(val radius: Float, val sampling: Float, @ColorInt val color: Int)

/** [bitmap] blurred as [filter] says: a new picture of the scaled-down size. */
fun applyFilter(bitmap: Bitmap, filter: BlurFilter): Bitmap {
    val sampling = filter.sampling.toInt().coerceAtLeast(1)
    val width = (bitmap.width / sampling).coerceAtLeast(1)
    val height = (bitmap.height / sampling).coerceAtLeast(1)
    val small = Bitmap.createScaledBitmap(bitmap, width, height, true).copy(Bitmap.Config.ARGB_8888, true)
    val radius = (filter.radius / sampling).toInt().coerceAtLeast(1)
    val pixels = IntArray(width * height)
    small.getPixels(pixels, 0, width, 0, 0, width, height)
    // A box blur, rows then columns: each channel becomes the mean of its neighbours within radius.
    boxBlur(pixels, width, height, radius, 1, width)
    boxBlur(pixels, height, width, radius, width, 1)
    small.setPixels(pixels, 0, width, 0, 0, width, height)
    Canvas(small).drawColor(filter.color)
    return small
}

/** Blurs [count] lines of [length] pixels; [step] moves along a line, [lineStep] to the next. */
private fun boxBlur(pixels: IntArray, length: Int, count: Int, radius: Int, step: Int, lineStep: Int) {
    val line = IntArray(length)
    for (l in 0 until count) {
        val start = l * lineStep
        for (i in 0 until length) line[i] = pixels[start + i * step]
        for (i in 0 until length) {
            var a = 0; var r = 0; var g = 0; var b = 0
            val from = maxOf(0, i - radius)
            val to = minOf(length - 1, i + radius)
            for (j in from..to) {
                val p = line[j]
                a += p ushr 24; r += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
            }
            val n = to - from + 1
            pixels[start + i * step] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
        }
    }
}
