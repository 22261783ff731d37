/*
 * Keeps a fixed list of city identifiers and builds a CityMenu from each config taken from the
 * scheme store.
 */
package app.cities

import android.content.Context
import app.scheme2.PreferredSchemeComponentProvider

class CityMenuProvider(preferredSchemeComponentProvider: PreferredSchemeComponentProvider) {

    val cities: List<String> = listOf("moscow", "saint-petersburg", "novosibirsk", "kazan", "ekaterinburg",
        "nizhny-novgorod", "samara", "volgograd", "minsk", "tbilisi", "yerevan", "almaty", "tashkent")

    val schemeComponents = preferredSchemeComponentProvider.schemeStore.w { component -> component.config }

    /**
     * Each config yields a new CityMenu tied to this provider and the given context.
     */
    fun buildCityMenu(context: Context) =
        schemeComponents.map({ config -> CityMenu(context, this, config) })

}
