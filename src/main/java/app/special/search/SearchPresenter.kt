package app.special.search

import app.ad.screen.AdStateReducer
import app.binding.BindScope
import app.dispatch4.BasePresenter
import app.dispatch4.DeferredAction
import app.factory.SpecialSchemeCoordinator
import app.metro.scheme2.SchemeId
import app.metro.scheme2.StationDetailsWrapper
import app.metro.scheme2.StationDisplayItemWrapper
import app.scheme2.SearchPromptStore
import app.scheme2.ServiceStyleResolver
import io.reactivex.Completable
import localization.LocalizationResolver
import ru.yandex.metro.special.ui.info.CardPosition

/**
 * The special scheme's search card: the scheme's stations by title, each with its lines as tags
 * (names and colours in the scheme's current style). A station's row opens its card on that scheme
 * (DeferredAction 14); the close button goes back.
 */
internal class SearchPresenter(
    val scheme: SchemeId,
    val navigator: SearchCallbacks,
    specialSchemeManager: SpecialSchemeCoordinator,
    private val styleResolver: ServiceStyleResolver,
    private val localizationResolver: LocalizationResolver,
    savedState: SpecialSearchViewState?,
) : BasePresenter<SpecialSearchViewState>(savedState ?: SpecialSearchViewState(null, CardPosition.EXPANDED, emptyList())) {

    /** The stations of the special scheme's first info service, as the station card reads it. */
    private val items =
        specialSchemeManager.schemeComponents
            .map { it.schemeInfoService() }
            .firstOrError()
            .flatMapMaybe { infoService: SearchPromptStore ->
                infoService.lookup { service -> service.stations.mapNotNull { service.resolveDetails(it.id) } }
            }
            .map { details -> details.map { stationItem(StationDetailsWrapper(it)) }.sortedBy { it.title } }
            .toObservable()

    override fun bind(scope: BindScope) {
        scope.add(items.doOnNext { rows -> updateState { AdStateReducer(22)(it, rows) as SpecialSearchViewState } })
        scope.add(intent(SpecialSearchView::stationClicks).switchMapCompletable {
            Completable.fromAction(DeferredAction(this, 14, it))
        })
        scope.add(intent(SpecialSearchView::closeClicks).switchMapCompletable {
            Completable.fromAction { navigator.goBack() }
        })
    }

    private fun stationItem(info: StationDetailsWrapper): StationItem {
        val services = StationDisplayItemWrapper(info.details.stationDisplayItem).station.getServices().map { service ->
            TaggedPair(null, localizationResolver.format(service.name), with(styleResolver) { service.styles.resolveStyle() }?.serviceItem)
        }
        return StationItem(info.station.id, localizationResolver.format(info.station.name), ArrayList(services), null, null)
    }
}
