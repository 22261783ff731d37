/*
 * Turns the scheme surface's tap callbacks into an Rx stream by passing each tapped object to the
 * emitter given at construction.
 */
package schemeview

import com.yandex.metrokit.scheme_window.surface.SurfaceListener
import com.yandex.metrokit.scheme_window.surface.SurfaceObject
import io.reactivex.ObservableEmitter

/** Hands each tapped surface object to [emitter]. */
class SurfaceEventListener(private val emitter: ObservableEmitter<Any?>) : SurfaceListener {
    override fun didTapSurfaceObject(`object`: SurfaceObject) {
        // The emitter is never completed or errored here, so the stream only ever carries tapped
        // objects.
        emitter.onNext(`object`)
    }
}
