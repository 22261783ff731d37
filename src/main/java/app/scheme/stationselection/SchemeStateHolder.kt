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
    schemeStateRepository: SchemeFeature,
    selectionUseCase: PickedStationResolver,
    userLocationProvider: SchemeComponentHolder,
    fragmentBackStack: BackStackController,
    accentUseCase: AccentUseCase,
    metricsLogging: MapSchemeComponent
) : SchemeDependencies(schemeStateRepository, selectionUseCase, userLocationProvider, fragmentBackStack, accentUseCase, metricsLogging) {

    /**
     * Built once at construction. Scheme states from the provider are mapped through a
     * SchemeFunction that holds this holder: each scheme gives the pick of its nearest station
     * (SchemeFilterFunction), which the scheme screen runs while it is bound.
     */
    val schemeLazy =
        schemeComponentProvider.schemeState.map { CallbackAdapter(28, SchemeFunction(16, this)).apply(it!!) }
}
