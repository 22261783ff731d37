/*
 * Pulls the selected stations info provider out of a scheme holder by calling its provider's get,
 * then casts it to the station selection type.
 */
package app.intents

import app.di3.SchemeHolder
import app.scheme.stationselection.StationsInfoProvider as SelectedStationsInfoProvider

object SelectedStationsInfoAccessor : (SchemeHolder) -> SelectedStationsInfoProvider {
    override fun invoke(schemeHolder: SchemeHolder): SelectedStationsInfoProvider {
        return schemeHolder.selectedStationsInfoProviderProvider.get() as SelectedStationsInfoProvider
    }
}
