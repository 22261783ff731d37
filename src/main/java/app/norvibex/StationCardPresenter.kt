package app.norvibex

import app.accessibility.AccessibilityStateProvider
import app.dispatch4.BasePresenter
import app.binding.BindScope
import com.gojuno.koptional.None
import com.gojuno.koptional.toOptional
import app.factory.SpecialSchemeCoordinator
import localization.LocalizationResolver
import app.metro.scheme2.SchemeId
import app.metro.scheme2.StationId
import app.metro.scheme2.StationDetailsWrapper
import app.metro.scheme2.StationDisplayItemWrapper
import app.parcel.LocalizedTextHolder
import app.scheme2.SearchPromptStore
import app.scheme2.ServiceStyleResolver
import io.reactivex.Completable
import ru.yandex.metro.special.ui.station.CardPosition

/**
 * A presenter of a [StationCardScreen].
 */
class StationCardPresenter(
    schemeId: SchemeId,
    private val stationId: StationId,
    private val navigator: StationCallbacks,
    private val styleResolver: ServiceStyleResolver,
    accessibilityManager: AccessibilityStateProvider,
    private val localizationResolver: LocalizationResolver,
    specialSchemeManager: SpecialSchemeCoordinator,
    private val schemeManager: SpecialSchemeCoordinator,
    savedState: NorviBexCardViewState?,
) : BasePresenter<NorviBexCardViewState>(
        savedState ?: NorviBexCardViewState(
            CardPosition.OPENED,
            accessibilityManager.isTalkBackEnabled,
            null,
            null
        )
    ) {
    /**
     * Only the first info service of the special scheme's components is used, so later scheme
     * changes never reload this station. If they complete without emitting, firstOrError signals
     * an error; a station that the scheme lacks leaves the card without data.
     */
    private val stationInfo =
        specialSchemeManager.schemeComponents
            .map { it.schemeInfoService() }
            .distinctUntilChanged()
            .firstOrError()
            .cache()
            .flatMapMaybe { infoService: SearchPromptStore -> infoService.stationDetails(stationId) }
            .toObservable()
            .replay(1)
            .refCount()

    override fun bind(scope: BindScope): Unit = scope.run {
        // The station selection is cleared before the card closes, so no selection outlives the
        // card.
        add(intent(CloseIntentsReference).flatMapCompletable {
            Completable.fromAction { schemeManager.backStackSubject.onNext(None) }
                .andThen(Completable.fromAction { navigator.goBack() })
        })
        add(intent(CardPositionReference)
            .flatMapCompletable(this@StationCardPresenter::changeCardPosition))
        // Each station info update is merged into the current view state, keeping the card
        // position.
        add(stationInfo.doOnNext { info ->
            updateState { viewState -> viewState.withStationInfo(info, styleResolver, localizationResolver) }
        })
        // Runs each time a view is bound, marking this station as selected; closing clears it
        // again.
        add(Completable.fromAction { schemeManager.backStackSubject.onNext(stationId.toOptional()) })
    }

    /**
     * Moves the card to the given [position].
     */
    private fun changeCardPosition(position: CardPosition): Completable =
        Completable.fromAction { updateState { it.copy(cardPosition = position) } }
}

/**
 * The card with [info]'s station: the header's name and services (names and colours in the
 * scheme's current style), and the station's history row as the station item; the card keeps its
 * position.
 */
private fun NorviBexCardViewState.withStationInfo(
    info: StationDetailsWrapper,
    styleResolver: ServiceStyleResolver,
    localizationResolver: LocalizationResolver,
): NorviBexCardViewState {
    val services = StationDisplayItemWrapper(info.details.stationDisplayItem).station.getServices().map { service ->
        ServiceInfo(
            localizationResolver.format(service.name),
            service.shortName?.let { localizationResolver.format(it) },
            with(styleResolver) { service.styles.resolveStyle() }?.serviceItem,
        )
    }
    val history = info.station.historyInfo
    val stationItem = history?.let {
        StationItem(
            localizationResolver.format(it.title as LocalizedTextHolder),
            localizationResolver.format(it.content as LocalizedTextHolder),
        )
    }
    return copy(
        headerItem = HeaderItem(localizationResolver.format(info.station.name), ArrayList(services)),
        stationItem = stationItem,
    )
}
