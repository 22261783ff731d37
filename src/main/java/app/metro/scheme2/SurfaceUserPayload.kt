/*
 * Pairs a surface object with its user payload; it adds no behaviour of its own.
 */
package app.metro.scheme2

import com.yandex.metrokit.scheme_window.surface.SurfaceObject
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectUserPayload

class SurfaceUserPayload(native: SurfaceObject, val payload: SurfaceObjectUserPayload) : SurfaceObjectBase(native)
