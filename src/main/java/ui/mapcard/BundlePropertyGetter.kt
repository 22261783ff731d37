/*
 * Looks up the property's name as a key in the screen's arguments and checks the found value
 * against the class its CheatType selects, GeoRect or Station.
 */
package ui.mapcard

import arguments.argumentsOf
import arguments.missingArgument
import kotlin.reflect.KProperty
import ru.yandex.metro.common.domain.model.GeoRect
import ru.yandex.metro.scheme.domain.model.Station

// Reads a delegated property of the screen from its arguments Bundle.
class BundlePropertyGetter(val presenter: StationEntrancesScreen, val type: StationEntrancesScreen.CheatType) : (KProperty<*>) -> Any {

    override fun invoke(property: KProperty<*>): Any {
        val value = argumentsOf(presenter).get(property.name)
        // className is used only in the error message.
        val className = when (type) {
            StationEntrancesScreen.CheatType.RECT -> GeoRect::class.java.canonicalName
            StationEntrancesScreen.CheatType.STATION -> Station::class.java.canonicalName
        }
        // A value of the wrong class throws; an absent or null one goes on to missingArgument.
        if (value != null) {
            val matches = when (type) {
                StationEntrancesScreen.CheatType.RECT -> value is GeoRect
                StationEntrancesScreen.CheatType.STATION -> value is Station
            }
            if (!matches) {
                throw IllegalStateException("Cannot get type [$className] from Bundle")
            }
        }
        return value ?: missingArgument(property)
    }
}
