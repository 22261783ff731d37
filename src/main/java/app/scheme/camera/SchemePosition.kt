package app.scheme.camera

/** Where the scheme's camera stands: MetroKit's camera (its position, zoom and the rest). */
typealias SchemePosition = com.yandex.metrokit.scheme_window.camera.Camera
