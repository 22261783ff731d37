/*
 * Picks light or dark colours for a close icon's cross and its background from the brightness of
 * whatever lies beneath it. The constructor loads a layer-list drawable and keeps its two layers.
 * updateFromBackground averages the colour of a bitmap region, and setStateForImage turns that
 * average into a luminance and tints both layers.
 */
package ru.yandex.metro.route.widget.ad.overtop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.ColorUtils
import app.metro.common.android.applyColor
import app.metro.common.android.applyTint
import app.metro.common.android.color
import ru.yandex.metro.R

/**
 * Иконка закрытия, которая меняет цвета креста и его фона в зависимости
 * от яркости фона под иконкой.
 */
class AdaptiveCloseIcon(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs, 0) {
  private val crossIcon: Drawable
  private val crossBackground: Drawable

  init {
    val backgroundShape = R.drawable.route_list_overtop_banner_cross
    setImageResource(backgroundShape)
    // The resource must inflate to a LayerDrawable holding layers with ids cross and cross_bg,
    // otherwise the cast fails.
    val layerList = drawable as LayerDrawable
    crossIcon = layerList.findDrawableByLayerId(R.id.cross)
    crossBackground = layerList.findDrawableByLayerId(R.id.cross_bg)
  }

  private fun setStateForImage(boundColor: Int) {
    val lightCross = R.color.banner_adaptive_icon_light_cross
    val lightBackground = R.color.banner_adaptive_icon_light_background
    val darkCross = R.color.banner_adaptive_icon_dark_cross
    val darkBackground = R.color.banner_adaptive_icon_dark_background

    val brightness = ColorUtils.calculateLuminance(boundColor)

    val crossColor: Int
    val backgroundColor: Int
    // calculateLuminance returns a value from 0 to 1. For example, mid-grey rgb(128,128,128) gives
    // about 0.22 and takes the light pair, while white gives 1.0 and takes the dark pair.
    if (brightness < 0.7f) {
      crossColor = resources.color(lightCross)
      backgroundColor = resources.color(lightBackground)
    } else {
      crossColor = resources.color(darkCross)
      backgroundColor = resources.color(darkBackground)
    }
    crossIcon.applyTint(crossColor)
    crossBackground.applyColor(backgroundColor)
  }

  /**
   * Ставит новое состояние иконки в зависимости от фонового цвета
   * под иконкой
   */
  fun updateFromBackground(source: Bitmap, region: Rect) {
    // как сигнал используем средний цвет
    val backgroundRegion: Bitmap = Bitmap.createBitmap(source, region.left, region.top, region.width(), region.height())
    // The region must be non-empty and lie inside source, or createBitmap throws
    // IllegalArgumentException. Channel sums are Long so large regions do not overflow. The
    // division truncates: red values 255 and 0 over two pixels average to 127. Alpha is ignored
    // because Color.rgb returns an opaque colour.
    var avgR: Long = 0
    var avgG: Long = 0
    var avgB: Long = 0
    for (x in 0 until backgroundRegion.width) {
      for (y in 0 until backgroundRegion.height) {
        val pixel = backgroundRegion.getPixel(x, y)

        avgR += Color.red(pixel)
        avgG += Color.green(pixel)
        avgB += Color.blue(pixel)
      }
    }
    val area = (backgroundRegion.width * backgroundRegion.height).toLong()
    avgR /= area
    avgG /= area
    avgB /= area

    val color = Color.rgb(avgR.toInt(), avgG.toInt(), avgB.toInt())
    setStateForImage(color)
  }
}
