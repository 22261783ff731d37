package ui.mapcard

import android.view.View
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition

/**
 * Layout listener of the entrances card's views; [kind] 1: the map, which keeps showing the
 * card's region when its size changes (the camera moves to the region's center again, at the zoom
 * that the holder's bind uses).
 */
internal class MapCardLayoutListener(private val holder: MapCardViewHolder, private val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        if (kind != 1 || (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop)) return
        val region = holder.currentRegion ?: return
        holder.mapView.mapWindow.map.move(CameraPosition(Point(region.min.lat, region.min.lon), 18f, 0f, 0f))
    }
}
