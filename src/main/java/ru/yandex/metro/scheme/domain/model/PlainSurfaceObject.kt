package ru.yandex.metro.scheme.domain.model

import app.metro.scheme2.SurfaceObjectBase
import com.yandex.metrokit.scheme_window.surface.SurfaceObject

/** A surface object with no station, transfer or user payload metadata. */
class PlainSurfaceObject(native: SurfaceObject) : SurfaceObjectBase(native)
