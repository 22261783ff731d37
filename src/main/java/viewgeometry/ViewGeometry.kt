package viewgeometry

import android.graphics.Rect
import app.dimens.dpToPx
import com.yandex.metrokit.ScreenRect

/** A scheme screen rect (origin and size, in the scheme's units) as the view's pixel rect. */
fun ScreenRect.toRect(): Rect =
    Rect(x.dpToPx().toInt(), y.dpToPx().toInt(), (x + width).dpToPx().toInt(), (y + height).dpToPx().toInt())
