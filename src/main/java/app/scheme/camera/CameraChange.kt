package app.scheme.camera

/** A change of the scheme's camera as the scheme view reports it (what moved it, whether it ended). */
internal typealias CameraChange = app.gesture.SurfaceEvent
