package app.scheme2

import com.yandex.metrokit.scheme_window.surface.SurfaceControllerListener
import com.yandex.metrokit.scheme_window.surface.ZoomLevel

class ZoomLevelListener(
    val zoomSink: bb.q_2,
) : SurfaceControllerListener {

    /**
     * Forwards every zoom change to zoomSink; surface updates need no handling here.
     */
    override fun didChangeZoomLevel(zoomLevel: ZoomLevel) {
        zoomSink.d(zoomLevel)
    }

    override fun didUpdateMainSurface() {
        /* do nothing */
    }

    override fun didUpdateRouteSurface() {
        /* do nothing */
    }
}
