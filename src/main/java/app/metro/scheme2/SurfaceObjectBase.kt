package app.metro.scheme2

import com.yandex.metrokit.scheme_window.surface.SurfaceObject

/**
 * An object on the scheme's surface (a station, a transfer, a payload), with its native object; the
 * scheme screen's conversion result (SchemeResult) that SchemeFunctionAdapter's kinds 0, 4 and 5 yield.
 */
abstract class SurfaceObjectBase(val native: SurfaceObject) : SchemeResult
