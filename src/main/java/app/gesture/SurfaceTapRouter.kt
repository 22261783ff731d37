/*
 * Forwards each tapped surface object unchanged to an Any-typed RxJava emitter, so subscribers
 * receive the raw SurfaceObject.
 */
package app.gesture

import com.yandex.metrokit.scheme_window.surface.SurfaceListener
import com.yandex.metrokit.scheme_window.surface.SurfaceObject
import io.reactivex.ObservableEmitter

class SurfaceTapRouter(
    val eventSink: ObservableEmitter<Any>,
) : SurfaceListener {

    override fun didTapSurfaceObject(surfaceObject: SurfaceObject) {
        eventSink.onNext(surfaceObject)
    }
}
