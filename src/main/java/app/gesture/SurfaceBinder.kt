/*
 * One-shot binder that waits for the next main surface update of a scheme view, then removes
 * itself from the view's surface controller, clears the view's gestureListener and runs
 * onSurfaceReady.
 */
package app.gesture

import com.yandex.metrokit.scheme_window.surface.SurfaceControllerListener
import com.yandex.metrokit.scheme_window.surface.ZoomLevel

import ru.yandex.metro.scheme.presentation.common.widget.SchemeView

class SurfaceBinder(
    val schemeView: SchemeView,
    val onSurfaceReady: () -> Unit,
) : SurfaceControllerListener {

    /**
     * A view keeps at most one binder in gestureListener, so any earlier binder is detached from
     * its own view's controller before this one takes its place.
     */
    init {
        val current = schemeView.gestureListener
        if (current != null) {
            // the previous binder is detached from the view it was created for
            val owner = current.schemeView
            val controller = owner.surfaceController()
            controller.removeListener(current)
            owner.gestureListener = null
        }
        schemeView.gestureListener = this
    }

    /**
     * Cleanup comes before the callback, so onSurfaceReady runs after this binder has been
     * detached.
     */
    override fun didUpdateMainSurface() {
        val controller = schemeView.surfaceController()
        controller.removeListener(this)
        schemeView.gestureListener = null
        onSurfaceReady.invoke()
    }

    override fun didChangeZoomLevel(zoomLevel: ZoomLevel) {}

    override fun didUpdateRouteSurface() {}
}
