package app.scheme2

import com.yandex.metrokit.scheme.data.NearestStation
import com.yandex.metrokit.scheme_manager.SchemeSearchPromptListener

/** A search prompt listener that hears neither update unless it overrides it. */
abstract class NearestStationsListener : SchemeSearchPromptListener {
    override fun onSearchPromptNearestStationsUpdate(nearestStations: MutableList<NearestStation>) = Unit

    override fun onSchemeDataUsageUpdate() = Unit
}
