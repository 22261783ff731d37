package app.metro.surfaces

import com.yandex.metrokit.scheme_window.surface.Surface

/**
 * The scheme window's surfaces, each made on first use: the main one, on which stations are
 * tracked, and the extra ones, whose tracking objects a station found only there brings to it.
 */
class SchemeSurfaces(
    val mainSurface: Lazy<Surface>,
    val extraSurfaces: Lazy<List<Surface>>,
)
