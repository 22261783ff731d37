package app.scheme.stationselection

import accent.AccentUseCase
import alerts.AlertListFragment
import app.fragment.backstack.BackStackController
import kotlin.collections.listOf as listOfItems
import scheme.view.SchemeComponentHolder
import app.map.MapSchemeComponent
import reflect.tagName
import app.scheme2.SchemeFeature
import app.station.card.StationCardFragment
import io.reactivex.subjects.BehaviorSubject as ValueSubject

/**
 * Both branches of SchemeFilterFunction share one instance of these fields (the activity's
 * SchemeStateHolder, which holds the same ones).
 */
open class SchemeDependencies(
    val schemeStateRepository: SchemeFeature,
    val selectionUseCase: PickedStationResolver,
    val userLocationProvider: SchemeComponentHolder,
    val fragmentBackStack: BackStackController,
    val accentUseCase : AccentUseCase,
    val metricsLogging : MapSchemeComponent
) {
    // tags of the screens looked for on the back stack
    val supportedClasses = listOfItems(
            StationCardFragment::class.tagName(),
            AlertListFragment::class.tagName()
    )
    /**
     * Starts as false and is filtered in SchemeFilterFunction to build the hidden completion, so
     * values pushed here drive that branch.
     */
    val hiddenState = ValueSubject.createDefault(false)
}
