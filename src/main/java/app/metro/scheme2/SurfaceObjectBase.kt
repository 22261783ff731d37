package app.metro.scheme2

import com.yandex.metrokit.scheme_window.surface.SurfaceObject

/** An object on the scheme's surface (a station, a transfer, a payload), with its native object. */
abstract class SurfaceObjectBase(val native: SurfaceObject)
