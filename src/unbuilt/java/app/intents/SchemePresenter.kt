package app.intents

import promo.AdsFeedItem2
import app.binding.BindScope
import app.dispatch4.BasePresenter
import app.feed.FeedSource
import app.feedback.DeveloperMailBuilder
import app.functional.ReferenceAdapter
import app.lifecycle.LifecycleProvider
import app.localization.Translation
import app.location.IStateModifier
import app.metro.scheme2.StationInfo
import app.metro.scheme2.StyleId
import app.parcel.LanguageCode
import app.parcel.states.Selection
import app.main.PreferencesProvider
import app.promo.SchemeScreen
import app.references.PresenterFunctionReference
import route.ad.overtop.OverTopBannerSavedState
import route.ad.overtop.AdPlacement
import route.ad.overtop.OverTopBannerPresenter
import app.rx.RxFunctionAdapter
import app.scheme.focus.FocusRectLayer
import app.scheme.focus.IFocusRectsProvider
import app.scheme2.DarkModeUseCase
import app.scheme.preferences.OnLanguageChangedListener
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme.preferences.ShowcaseFeedAction
import app.scheme.special.ILocalizationProvider
import app.scheme.stationselection.ConnectionStateListener
import app.scheme.stationselection.FillDepartureStationUseCase
import app.scheme4.SchemeFocusRects
import app.scheme.touch.TouchDelegateProvider
import app.showcase.ShowcaseFeedLoader
import app.state.StateUpdater
import io.reactivex.Observable
import ru.yandex.metro.app.MetroApplication

/**
 * Wires every scheme screen intent and data stream to state updates or actions; all subscriptions
 * are owned by the bind scope.
 */
internal class SchemePresenter(
    val overTopBannerPresenter: OverTopBannerPresenter,
    initialState: ShowcaseViewState?,
    preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    val schemeFocusRectUseCase: IFocusRectsProvider,
    schemeTouchUseCase: TouchDelegateProvider,
    val stationSelectionUseCase: ConnectionStateListener,
    val fillDepartureStationUseCase: FillDepartureStationUseCase,
    val userlLocationProvider: IStateModifier,
    val showcaseFeedLoader: ShowcaseFeedLoader,
    val promoFeedSessionProvider: SchemeScreen,
    scheduler: q7.d_2,
    val preferenceProvider: PreferencesProvider,
    developerMailBuilder: DeveloperMailBuilder,
    val lifecycleProvider: LifecycleProvider,
    val schemeLanguageUseCase: OnLanguageChangedListener,
    val localizationResolver: Translation,
    val darkModeUseCase: DarkModeUseCase,
    val navigator: Navigator,
    val specialSchemeManager: ILocalizationProvider,
) : BasePresenter<ShowcaseViewState>(
    // Default screen state when no state was restored.
    initialState ?: ShowcaseViewState(
        Selection<StationViewModel>(null, null),
        null,
        null,
        null,
        PromoViewState(false, 0),
        CardPosition.EXPANDED,
        OverTopBannerSavedState(false)
    )
) {

    init {
        // Runs at construction, so the banner presenter asks for the main screen's banner before
        // bind subscribes to its saved states.
        overTopBannerPresenter.source = AdPlacement.MAIN
    }

    val schemeStore = preferredSchemeComponentProvider.schemeStore

    // Selected stations info provider of every emitted scheme component.
    val selectedStationsInfoProviders = schemeStore.map(ReferenceAdapter(8))

    public companion object {
        // Example: three feed items with one new give PromoViewState(true, 1); an empty list gives
        // (false, 0), matching the default state.
        @JvmStatic
        fun toShowcaseConfig(feedItems: List<AdsFeedItem2>): PromoViewState {
            return PromoViewState(
                feedItems.isNotEmpty(),
                feedItems.filter { it.isNew }.size
            )
        }
    }

    override fun bind(scope: BindScope) {
        val focusRectIntent = intent(SubtractFromSchemeFocusRectMapper)
        // Subtracts the container's rect from the common focus layer while visible; an invisible
        // container yields the empty focusable view.
        val focusRects = SchemeFocusRects.subtract(schemeFocusRectUseCase, focusRectIntent, FocusRectLayer.COMMON)
        // Registered in the scope's disposables, unlike the other streams, which go through
        // scope.add.
        scope.disposables.add(focusRects)

        val cardPositionIntent = intent(CardPositionChangesFunction)
        val changeCardPosition = PresenterFunctionReference(
            1, this, SchemePresenter::class.java, "changeCardPosition",
            "changeCardPosition(Lru/yandex/metro/scheme/presentation/showcase/CardPosition;)Lio/reactivex/Completable;",
            0, 10
        )
        scope.add(cardPositionIntent.switchMapCompletable(FunctionAdapter(7, changeCardPosition)))

        scope.add(intent(SwapSelectedStationsIntentFunction).switchMapCompletable(FunctionAdapter(3, PresenterAction(this, 1))))

        val deselectIntent = intent(DeselectFunction)
        val deselectStation = PresenterFunctionReference(
            1, this, SchemePresenter::class.java, "deselectStation",
            "deselectStation(Lru/yandex/metro/scheme/domain/stationselection/model/SelectedStationLabel;)Lio/reactivex/Completable;",
            0, 11
        )
        scope.add(deselectIntent.switchMapCompletable(FunctionAdapter(4, deselectStation)))

        scope.add(intent(SelectFromInputMapper).switchMapCompletable(FunctionAdapter(5, PresenterAction(this, 2))))
        scope.add(intent(SelectToInputMapper).switchMapCompletable(FunctionAdapter(6, PresenterAction(this, 3))))

        // Built from selectedStationsInfoProviders, so station selection state is recomputed from
        // each emitted scheme component.
        val stationsInfo = selectedStationsInfoProviders.w(ReferenceAdapter(9))
        val stationsState = stationsInfo.w(FunctionAdapter(10, PresenterAction(this, 6)))
        scope.add(stationsState.ignoreElements())

        // schemeStore is consumed twice: here for an action, and again for the state update
        // further down.
        val components = schemeStore
        scope.add(components.switchMapCompletable(FunctionAdapter(9, PresenterAction(this, 5))))

        scope.add(intent(ShowcaseItemIntent).switchMapCompletable(FunctionAdapter(8, PresenterAction(this, 4))))
        scope.add(intent(SettingsIntent).switchMapCompletable(FunctionAdapter(14, PresenterAction(this, 8))))
        scope.add(intent(LocationIntent).switchMapCompletable(FunctionAdapter(17, PresenterAction(this, 11))))
        scope.add(intent(SearchIntent).switchMapCompletable(FunctionAdapter(18, PresenterAction(this, 12))))
        scope.add(intent(OpenSchemeSpecialIntentFunction).switchMapCompletable(FunctionAdapter(19, PresenterAction(this, 13))))

        val feedLoader = showcaseFeedLoader
        // Both casts throw ClassCastException if the loader holds other types, failing bind before
        // any showcase subscription.
        val repository = feedLoader.repository as ShowcaseRepository
        val feed = repository.items().w(FunctionAdapter(1, ShowcaseRepositoryAction(repository, 1)))
        val application = feedLoader.application as MetroApplication
        // Showcase state depends on both the repository items and the feed loaded for the
        // application.
        val showcase = Observable.combineLatest(
            feed,
            (feedLoader.feedSource as FeedSource).load(application),
            com.yandex.passport.common.core.a_2(26)
        )
        val showcaseState = updateState(showcase.w(RxFunctionAdapter(8, ShowcaseFeedAction(15, feedLoader))), StateUpdater(10))
        scope.add(showcaseState.ignoreElements())

        val sessions = promoFeedSessionProvider.sessions
        scope.add(sessions.switchMapCompletable(FunctionAdapter(11, PresenterAction(this, 7))))

        val componentsState = updateState(components, StateUpdater(9))
        scope.add(componentsState.w(FunctionAdapter(13, PresenterAction(this, 10))))

        val updates = overTopBannerPresenter.savedStateRelay
        scope.add(updates.switchMapCompletable(FunctionAdapter(2, PresenterAction(this, 0))))
    }

    /**
     * id is null when the station has no display service, no styles, or no style for schemeId; the
     * title is always localized to selectedLang.
     */
    fun mapStationState(station: StationInfo, selectedLang: LanguageCode, schemeId: StyleId): StationViewModel {
        val stationId = station.station.stationId()
        val localizedTitle = station.station.title().let { localizationResolver.localize(it, selectedLang) }
        val displayService = station.displayService
        val id = displayService?.let { it.styles?.get(schemeId)?.serviceItem }
        return StationViewModel(stationId, localizedTitle, id)
    }
}
