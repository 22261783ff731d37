package app.camera

import app.parcel.states.Accent
import app.parcel.states.EmptyPick

/**
 * What the scheme view's presenter moves the camera with: the scheme view, its resources, and the
 * accent (route or station) the camera last went to, EmptyPick before any.
 */
class MapControls {
    var schemeView: Any? = null
    var resources: Any? = null
    var accent: Accent = EmptyPick
}
