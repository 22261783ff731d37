/*
 * Turns scheme window taps into events on an Any-typed RxJava emitter. Each callback converts the
 * screen point to world coordinates through the window and emits a Tap, DoubleTap or LongTap that
 * carries both points, so subscribers get screen and world positions together.
 */
package app.gesture

import com.yandex.metrokit.ScreenPoint
import com.yandex.metrokit.scheme_window.SchemeWindow
import com.yandex.metrokit.scheme_window.TapListener
import io.reactivex.ObservableEmitter

import ru.yandex.metro.scheme.presentation.common.widget.SchemeView

class SchemeTapListener(
    val eventSink: ObservableEmitter<Any>,
    val window: SchemeWindow,
    val schemeView: SchemeView,
) : TapListener {

    override fun didTap(point: ScreenPoint) {
        val worldPoint = window.screenToWorld(point)
        // Single taps skip the hit test, so their target is always null.
        eventSink.onNext(Tap(point, worldPoint, null))
    }

    override fun didDoubleTap(point: ScreenPoint) {
        val worldPoint = window.screenToWorld(point)
        // Double and long taps carry the surface object that the scheme view hit-tests at the
        // screen point.
        val surfaceObject = schemeView.hitTestSurface(point)
        eventSink.onNext(DoubleTap(point, worldPoint, surfaceObject))
    }

    override fun didLongTap(point: ScreenPoint) {
        val surfaceObject = schemeView.hitTestSurface(point)
        val worldPoint = window.screenToWorld(point)
        eventSink.onNext(LongTap(point, worldPoint, surfaceObject))
        // A long tap emits two events in order: the LongTap, then a BEGAN Pointing with the
        // same point and hit target.
        eventSink.onNext(
            Pointing(
                screenPoint = point,
                worldPoint = window.screenToWorld(point),
                state = PointingState.BEGAN,
                nailedSurfaceObject = surfaceObject
            )
        )
    }
}
