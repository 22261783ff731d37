/*
 * Bridges surface controller callbacks into an Rx emitter: each zoom level change is pushed to
 * zoomSink, while updates to the main and route surfaces are ignored.
 */
package app.scheme2

import com.yandex.metrokit.scheme_window.surface.SurfaceControllerListener
import com.yandex.metrokit.scheme_window.surface.ZoomLevel
import io.reactivex.ObservableEmitter

class ZoomLevelListener(
    val zoomSink: ObservableEmitter<ZoomLevel>,
) : SurfaceControllerListener {

    override fun didChangeZoomLevel(zoomLevel: ZoomLevel) {
        zoomSink.onNext(zoomLevel)
    }

    override fun didUpdateMainSurface() {
        /* do nothing */
    }

    override fun didUpdateRouteSurface() {
        /* do nothing */
    }
}
