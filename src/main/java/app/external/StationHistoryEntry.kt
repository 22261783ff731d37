/*
 * Back stack entry for the station card, always in the same container with the regular animations.
 * Each createFragment call builds a new card and hands it the station, tap type and tap source.
 */
package app.external

import androidx.fragment.app.Fragment
import app.fragment.backstack.StackEntry
import app.map.TapType
import app.map.TapSource
import app.metro.scheme2.StationId
import app.station.card.StationCardFragment

class StationHistoryEntry(
    name: String,
    val screenArg: StationId,
    val screenArg2: TapType,
    val screenArg3: TapSource,
) : StackEntry(name, 2131427545, EntryAnimations.regular) {

    override fun createFragment(): Fragment {
        return StationCardFragment().apply {
            stationId = screenArg
            tapType = screenArg2
            tapSource = screenArg3
        }
    }
}
