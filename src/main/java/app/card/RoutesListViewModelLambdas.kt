package app.card

import app.actions.DeferredActions
import app.parcel.states.Accent
import app.parcel.states.CurrentRoute
import app.parcel.states.EmptyPick
import app.parcel.states.Selection
import app.route.duration.RouteWithAlternatives
import app.routes.sheet.RouteStateHolder
import app.routing.ActiveRouteSession
import app.routing.RouteSession
import app.scheme.stationselection.ActionMapper as SelectionReducer
import app.scheme2.AppState
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * The routes list view model's lambdas over it ([viewModel]) that R8 merged into one class; [kind]
 * picks the body. 0: a route session and whether its scrolling hint starts -> the card's state for
 * it (RouteStateHolder over the card's mapper and the session's banners; none without a session);
 * 1: a sheet position -> the card's pages shown for it (applyCardPosition); 2: From and To change
 * places; 3: a route's via points add (the via station search) or clear; 4: an accent -> set on
 * the scheme; 5/6: the From/To field -> its station search; 7: the details' close -> the card back
 * to its routes; 8: the card's close -> the route's ends cleared and the card gone; 10: the rating
 * row -> the rate app screen; 14: the first drag of the routes -> their scrolling hint is seen; 15:
 * a result that starts the hint -> started in this run; 16: a scheme touch counts while the card is
 * expanded; 17: it brings the card back to its first position; 19: the selected route -> its
 * accent on the scheme. Kinds 9, 11-13 (share, settings, items layout) have no intent that the
 * card's views give.
 */
class RoutesListViewModelLambdas(private val viewModel: RoutesListViewModel, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val (session, hint) = value as Pair<RouteSession, Boolean>
            if (session is ActiveRouteSession) {
                val banners = session.adsRouteListSession?.items?.mapNotNull { it.banner }.orEmpty()
                viewModel.schemeAppearance.firstElement()
                    .map { RouteStateHolder(viewModel, session, hint).apply(it as RouteViewDataMapper, banners) }
            } else {
                Maybe.just(NoneState(state().getCardPosition(), viewModel.accessibilityManager.isTalkBackEnabled))
            }
        }
        1 -> viewModel.applyCardPosition(value as CardPosition)
        2 -> viewModel.stationPickUseCase.stateRepo.updateState(SelectionReducer(6) as AppState.() -> AppState)
        3 -> Completable.fromAction(CardActionRunnable(viewModel, if (value as Boolean) 4 else 2))
        4 -> viewModel.accentUseCase(value as Accent)
        5 -> Completable.fromAction(CardActionRunnable(viewModel, 5))
        6 -> Completable.fromAction(CardActionRunnable(viewModel, 3))
        7 -> Completable.wrap(DeferredActions(viewModel, CardPosition.INITIAL, 8))
        8 -> viewModel.stationPickUseCase.stateRepo.updateState { copy(stationsSelection = Selection(null, null)) }
            .andThen(Completable.fromAction { viewModel.navigator.goBack() })
        10 -> Completable.fromAction(CardActionRunnable(viewModel, 1))
        14 -> {
            val prefs = viewModel.routesListScrollingTutorialUseCase.preferencesProvider
            prefs.setPreference(prefs.defaultPreferences.routeVariantsHintShown, true).subscribe()
        }
        15 -> { viewModel.routesListScrollingTutorialUseCase.loaded = true; Unit }
        16 -> state().getCardPosition() == CardPosition.EXPANDED
        17 -> Completable.wrap(DeferredActions(viewModel, CardPosition.INITIAL, 8))
        19 -> (value as? RouteWithAlternatives)?.let { CurrentRoute(it.route) } ?: EmptyPick
        else -> throw IllegalArgumentException("No kind $kind")
    }

    private fun state() = viewModel.currentState as CardState
}
