package schemeview

import app.layout.flex.FlexLayoutManager

/**
 * A layer drawn on the scheme view's surfaces (the view's surfaceAttachListener): told before the
 * surfaces change and handed the new ones after.
 */
interface CallbackObserver {
    fun onSurfacesDetached()

    fun onSurfacesAttached(surfaces: FlexLayoutManager)
}
