package app.layout.flex

import com.yandex.metrokit.scheme_window.surface.Surface

/** The scheme view's surfaces as its layers get them: the main one, and the route's if shown. */
class FlexLayoutManager(val mainSurface: Surface, val routeSurface: Surface?)
