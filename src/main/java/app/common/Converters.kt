package app.common

import app.map.TapSource
import ru.yandex.metro.R

/** Converters from the program's enums to resources (ActionDispatcher 26). */
object Converters {
    /** The string resource of the link a tap source opens; only the alternative source has one. */
    @JvmStatic
    fun linkResId(source: TapSource): Int = when (source) {
        TapSource.ALTERNATIVE -> R.string.alternative_maps_link
        else -> throw IllegalArgumentException("No link for $source")
    }
}
