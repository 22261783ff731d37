package app.placemarks

import app.ads.scheme.AdPlacemarkItem
import app.lambdas.AdBitmaps

/**
 * Kind 0 gives the placemark items of a list their icons, those kept in [icons] or else fetched by
 * [loader] and kept there; kind 1 puts placemarks' icons into [icons] (the shown ones) in place of
 * those it held (R8's placemark icons, SwitchLambda 13; nothing makes it). A guess from the names.
 */
class PlacemarkIcons(val loader: AdPlacemarkLoader, val icons: Map<*, *>, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val kept = icons as MutableMap<AdPlacemarkItem, AdBitmaps>
        return when (kind) {
            0 -> {
                val items = p1 as List<AdPlacemarkItem>
                kept.putAll(loader.icons(items.filter { it !in kept }))
                items.mapNotNull { item -> kept[item]?.let { item to it } }.toMap()
            }
            1 -> {
                kept.clear()
                kept.putAll(p1 as Map<AdPlacemarkItem, AdBitmaps>)
                Unit
            }
            else -> throw IllegalArgumentException("No placemark icons of kind $kind")
        }
    }
}
