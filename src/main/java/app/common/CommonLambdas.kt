package app.common

import analytics.Analytics
import app.gesture.SurfaceEvent
import app.scheme.camera.CameraChangeReason
import io.reactivex.Completable

/** The scheme presenter's camera steps (SchemeFunctionDispatcher 4); [kind] picks one. */
class CommonLambdas(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // A camera move by the user's gesture is reported once it ends.
        26 -> {
            val event = p1 as SurfaceEvent
            if (event.reason == CameraChangeReason.GESTURE && event.finished) {
                Completable.fromAction { Analytics.reportEvent("scheme.camera-gesture") }
            } else {
                Completable.complete()
            }
        }
        else -> throw IllegalArgumentException("No kind $kind")
    }
}
