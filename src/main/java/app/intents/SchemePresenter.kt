package app.intents

import ads.feed.AdsContext
import ads.feed.AdsInfoHolder
import ads.feed.AdsManagerProvider
import app.binding.BindScope
import app.ad.screen.AdStateReducer
import app.di3.SchemeHolder
import app.di3.SchemeUpdateHolder
import app.advert.ExpiryMapper
import com.gojuno.koptional.None
import io.reactivex.android.schedulers.AndroidSchedulers
import app.dispatch4.BasePresenter
import app.factory.SchemeCode
import app.factory.SpecialSchemeCoordinator
import app.factory.SpecialSchemeInfo
import app.factory.selectedScheme
import app.metro.scheme2.StationInfo
import app.metro.scheme2.StyleId
import app.parcel.LanguageCode
import app.parcel.states.LabelKind
import app.parcel.states.Selection
import app.parcel.states.Selection2
import app.references.PresenterFunctionReference
import app.main.PreferencesProvider
import app.scheme.stationselection.PickedStationResolver
import app.scheme2.DarkModeUseCase
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeLanguageHolder
import app.scheme4.SchemeFocusRects
import app.showcase.ShowcaseAdItemWrapper
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.yandex.metrokit.Language
import focus.FocusRectType
import focus.SchemeFocusRectUseCase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function
import app.intents.CardPositionChangesFunction as CardPositionIntent
import app.intents.DeselectFunction as DeselectStationIntent
import app.intents.FeedActionFunction as PresenterAction
import app.intents.OpenBannerIntentFunction as ShowcaseItemIntent
import app.intents.OpenPromoFeedIntentFunction as SpecialSchemeIntent
import app.intents.OpenSchemeSpecialIntentFunction as SearchIntent
import app.intents.RequestTaxiIntentFunction as LocationIntent
import app.intents.SwapSelectedStationsIntentFunction as SwapStationsIntent
import app.intents.ShowcaseViewState as SchemeState
import app.intents.PromoViewState as ShowcaseConfig
import localization.LocalizationResolver
import promo.AdsFeedItem2
import route.ad.overtop.AdPlacement
import route.ad.overtop.OverTopBannerPresenter
import route.ad.overtop.OverTopBannerSavedState
import ui.lifecycle2.ActivityScope

/**
 * Wires every scheme screen intent and data stream to state updates or actions; all subscriptions
 * are owned by the bind scope.
 */
internal class SchemePresenter(
    val overTopBannerPresenter: OverTopBannerPresenter,
    initialState: SchemeState?,
    preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    val schemeFocusRectUseCase: SchemeFocusRectUseCase,
    val stationSelectionUseCase: PickedStationResolver,
    val showcaseFeedLoader: AdsManagerProvider,
    val promoFeedSessionProvider: AdsInfoHolder,
    val preferenceProvider: PreferencesProvider,
    val schemeLanguageUseCase: SchemeLanguageHolder,
    val localizationResolver: LocalizationResolver,
    val darkModeUseCase: DarkModeUseCase,
    val navigator: Navigator,
    val specialSchemeManager: SpecialSchemeCoordinator,
    // The activity's lifecycle and the launcher's scheme update check (FeedActionFunction 5).
    val lifecycleSource: ActivityScope,
    val schemeModel: SchemeUpdateHolder,
) : BasePresenter<SchemeState>(
    // Default screen state when no state was restored.
    initialState ?: SchemeState(
        Selection<StationViewModel>(null, null),
        null,
        null,
        null,
        ShowcaseConfig(false, 0),
        CardPosition.EXPANDED,
        OverTopBannerSavedState(false)
    )
) {

    init {
        // Runs at construction, so the banner presenter asks for the main screen's banner before
        // bind subscribes to its saved states.
        overTopBannerPresenter.source = AdPlacement.MAIN
    }

    val schemeStore = preferredSchemeComponentProvider.schemeState

    // The scheme's metro working time, for the start card's night-time taxi banner.
    val schemeSource = SchemeSource(preferredSchemeComponentProvider)

    // Selected stations info provider of every emitted scheme component.
    val selectedStationsInfoProviders = schemeStore.cast(SchemeHolder::class.java).map(SelectedStationsInfoAccessor)

    public companion object {
        // Example: three feed items with one new give ShowcaseConfig(true, 1); an empty list gives
        // (false, 0), matching the default state.
        @JvmStatic
        fun toShowcaseConfig(feedItems: List<AdsFeedItem2>): ShowcaseConfig {
            return ShowcaseConfig(
                feedItems.isNotEmpty(),
                feedItems.filter { it.isNew }.size
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun bind(scope: BindScope) {
        val focusRectIntent = intent(SubtractFromSchemeFocusRectMapper)
        // Subtracts the container's rect from the common focus layer while visible; an invisible
        // container subtracts nothing.
        val focusRects = SchemeFocusRects.createSchemeFocusRect(schemeFocusRectUseCase, focusRectIntent, FocusRectType.COMMON)
        // Registered in the scope's disposables, unlike the other streams, which go through
        // scope.add.
        scope.disposables.add(focusRects)

        val cardPositionIntent = intent(CardPositionIntent)
        val changeCardPosition = PresenterFunctionReference(
            1, this, SchemePresenter::class.java, "changeCardPosition",
            "changeCardPosition(Lru/yandex/metro/scheme/presentation/showcase/CardPosition;)Lio/reactivex/Completable;",
            0, 10
        )
        scope.add(cardPositionIntent.switchMapCompletable(FunctionAdapter(7, changeCardPosition) as Function<Any, Completable>))

        scope.add(intent(SwapStationsIntent).switchMapCompletable(FunctionAdapter(3, PresenterAction(this, 1)) as Function<Any, Completable>))

        val deselectIntent = intent(DeselectStationIntent)
        val deselectStation = PresenterFunctionReference(
            1, this, SchemePresenter::class.java, "deselectStation",
            "deselectStation(Lru/yandex/metro/scheme/domain/stationselection/model/SelectedStationLabel;)Lio/reactivex/Completable;",
            0, 11
        )
        scope.add(deselectIntent.switchMapCompletable(FunctionAdapter(4, deselectStation) as Function<Any?, Completable>))

        // The From and To fields open the station search for their end.
        scope.add(intent(SelectFromInputMapper).switchMapCompletable(FunctionAdapter(5, PresenterAction(this, 2)) as Function<Any, Completable>))
        scope.add(intent(SelectToInputMapper).switchMapCompletable(FunctionAdapter(6, PresenterAction(this, 3)) as Function<Any, Completable>))

        // Built from selectedStationsInfoProviders, so station selection state is recomputed from
        // each emitted scheme component, in its language and style.
        val stationsInfo = selectedStationsInfoProviders.switchMap(StationsInfoSelectionAccessor)
        val stationsState = stationsInfo.switchMap(FunctionAdapter(10, PresenterAction(this, 6)) as Function<Any, Observable<Any>>)
        scope.add(stationsState.ignoreElements())

        // schemeStore is consumed twice: here for an action (while the activity is started, each
        // scheme component's update check), and again for the state update further down.
        val components = schemeStore
        scope.add(components.switchMapCompletable(FunctionAdapter(9, PresenterAction(this, 5)) as Function<Any?, Completable>))

        // The showcase banner opens its ad's card; its close button hides it.
        scope.add(intent(ShowcaseItemIntent).switchMapCompletable(FunctionAdapter(8, PresenterAction(this, 4)) as Function<Any, Completable>))
        scope.add(intent(CloseBannerIntentFunction).switchMapCompletable { closeShowcaseBanner() })
        scope.add(intent(SettingsIntent).switchMapCompletable(FunctionAdapter(14, PresenterAction(this, 8)) as Function<Any, Completable>))
        // The taxi banner's request button: a route from the last known location.
        scope.add(intent(LocationIntent as (Nothing) -> Observable<Any>).switchMapCompletable(FunctionAdapter(17, PresenterAction(this, 11)) as Function<Any, Completable>))
        // A tap on the special scheme banner opens the scheme that the state's banner shows.
        scope.add(intent(SearchIntent).switchMapCompletable(FunctionAdapter(18, PresenterAction(this, 12)) as Function<Any, Completable>))
        // The offers button opens the promo feed (a kind past 12).
        scope.add(intent(SpecialSchemeIntent).switchMapCompletable(FunctionAdapter(19, PresenterAction(this, 13)) as Function<Any, Completable>))

        // The first showcase ad of each scheme's ads session, none when it has no ads.
        val showcase = showcaseFeedLoader.items.switchMap { context ->
            val ads = context as AdsContext
            Observable.fromCallable {
                ads.adsManager.showcaseSession.items(com.yandex.metrokit.scheme.SchemeId(ads.scheme.id.value))
                    .firstOrNull()?.let { ShowcaseAdViewModel(ShowcaseAdItemWrapper(it)) }.toOptional()
            }
        }
        scope.add(showcase.doOnNext { ad -> updateState { it.copy(showcaseAdViewState = (ad as Optional<*>).toNullable() as ShowcaseAdViewModel?) } })

        // The promo feed's items give the start card's offers button and its new-items count.
        val sessions = promoFeedSessionProvider.adsItems
        scope.add(sessions.switchMapCompletable(FunctionAdapter(11, PresenterAction(this, 7)) as Function<Any, Completable>))

        // Each scheme component hides the special scheme banner, then shows the scheme list's
        // special scheme, if it has one.
        val componentsState = withState(components as Observable<Any>, AdStateReducer(9))
        scope.add(componentsState.switchMap(FunctionAdapter(13, PresenterAction(this, 10)) as Function<Any, Observable<Any>>))

        // While the metro is closed (ShowcaseCondition 0 on the scheme's working time) the start card
        // shows the taxi banner with the opening time (ExpiryMapper 1), otherwise none.
        val taxiStates = schemeSource.observeSchemeState().map { workingTime ->
            if (ShowcaseCondition(schemeSource, 0)(workingTime) == true) ExpiryMapper(true, 1)(workingTime) else None
        }
        scope.add(taxiStates.observeOn(AndroidSchedulers.mainThread()).doOnNext { taxi ->
            updateState { AdStateReducer(10)(it, taxi) as SchemeState }
        })

        val updates = overTopBannerPresenter.savedStateRelay
        // Each saved state of the banner goes into the card's state.
        scope.add(updates.switchMapCompletable(FunctionAdapter(2, PresenterAction(this, 0)) as Function<Any, Completable>))
    }

    /** The first special scheme (SchemeCode) that the scheme list holds: its scheme, page, text and icon. */
    fun specialScheme(): Observable<SpecialSchemeInfo> =
        Observable.fromArray(*SchemeCode.values())
            .concatMap { specialSchemeManager.selectedScheme(it) }
            .take(1)
            .map { (code, scheme) -> SpecialSchemeInfo(scheme.getSchemeId(), code.webUrl, code.textDescription, code.iconDrawable) }

    // The picked stations' store the start card's steps update (FeedActionFunction 1).
    val schemeRepository get() = stationSelectionUseCase

    /** Puts [action]'s reduction of the state in the state (FeedActionFunction 0). */
    fun perform(action: (SchemeState) -> SchemeState): Completable = Completable.fromAction { updateState(action) }

    /** Puts each value of [source] in the state through [reducer] (state, value) to state. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> bind(source: Observable<T>, reducer: (Any?, Any?) -> Any?): Observable<T> =
        withState(source, reducer) as Observable<T>

    fun changeCardPosition(position: CardPosition): Completable =
        Completable.fromAction { updateState { it.copy(cardPosition = position) } }

    /** Clears the end that [label] names; the other end stays. */
    fun deselectStation(label: LabelKind): Completable =
        stationSelectionUseCase.stateRepo.updateState {
            copy(stationsSelection = when (label) {
                LabelKind.LEFT -> Selection2(null, stationsSelection.second)
                LabelKind.RIGHT -> Selection2(stationsSelection.first, null)
            })
        }

    fun closeShowcaseBanner(): Completable = Completable.fromAction { updateState { it.copy(showcaseAdViewState = null) } }

    /**
     * id is null when the station has no display service, no styles, or no style for schemeId; the
     * title is always localized to selectedLang.
     */
    fun mapStationState(station: StationInfo, selectedLang: LanguageCode, schemeId: StyleId): StationViewModel {
        val stationId = station.station.id
        val localizedTitle = localizationResolver.resolve(station.station.name.localizedString, Language(selectedLang.code))
        val displayService = station.displayService
        val id = displayService?.let { it.styles?.get(schemeId)?.serviceItem }
        return StationViewModel(stationId, localizedTitle, id)
    }
}
