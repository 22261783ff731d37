package app.scheme.stationselection

import accent.AccentUseCase
import app.fragment.backstack.BackStackController
import app.routing.overlay.CallbackAdapter
import scheme.view.SchemeComponentHolder
import app.map.MapSchemeComponent
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeFeature
import schemes.SchemeFunction

class SchemeStateHolder(
    schemeComponentProvider: PreferredSchemeComponentProvider,
    val schemeStateRepository: SchemeFeature,
    val selectionUseCase: PickedStationResolver,
    val userLocationProvider: SchemeComponentHolder,
    val fragmentBackStack: BackStackController,
    val accentUseCase: AccentUseCase,
    val metricsLogging: MapSchemeComponent
) {

    /**
     * Built once at construction. Scheme states from the provider are mapped through a
     * SchemeFunction that holds this holder.
     */
    val schemeLazy =
        schemeComponentProvider.schemeState.map { CallbackAdapter(28, SchemeFunction(16, this)).apply(it!!) }
}
