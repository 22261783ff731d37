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
import app.scheme2.InfoService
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
     * Only the first info service is used, so later scheme changes never reload this station. If
     * schemes completes without emitting, firstOrError signals an error.
     */
    private val stationInfo =
        specialSchemeManager.schemes
            .switchMapSingle { specialSchemeManager.loadScheme(it) }
            .map { it.infoService }
            .distinctUntilChanged()
            .firstOrError()
            .cache()
            .flatMap { infoService: InfoService -> infoService.stationInfo(stationId) }
            .toObservable()
            .replay(1)
            .refCount()

    override fun bind(scope: BindScope): Unit = scope.run {
        // The station selection is cleared before the card closes, so no selection outlives the
        // card.
        add(intent(CloseIntentsReference).flatMapCompletable {
            Completable.fromAction { schemeManager.selectStation(None) }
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
        add(Completable.fromAction { schemeManager.selectStation(stationId.toOptional()) })
    }

    /**
     * Moves the card to the given [position].
     */
    private fun changeCardPosition(position: CardPosition): Completable =
        Completable.fromAction { updateState { it.copy(cardPosition = position) } }
}
