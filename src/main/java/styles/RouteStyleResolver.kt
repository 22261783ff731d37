package styles

import app.metro.scheme2.SchemeImage
import app.metro.scheme2.ServiceStyleWrapper
import app.metro.scheme2.StyleId
import app.parcel.ColorData

/** A line's icon and colour in one scheme style. */
class RouteStyle(val image: SchemeImage?, val color: ColorData?)

/** Picks a line's style for the scheme's current [style]; null when the line has none for it. */
class RouteStyleResolver(private val style: StyleId) {
    fun resolve(styles: Map<StyleId, ServiceStyleWrapper>): RouteStyle? =
        styles[style]?.let { RouteStyle(it.descriptor.value, it.serviceItem) }
}
