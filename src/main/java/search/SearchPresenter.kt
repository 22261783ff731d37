package search

import scheme.picker.FunctionWrapper
import com.jakewharton.rxrelay2.BehaviorRelay
import app.dispatch2.ComponentFactory
import app.intents.FeedValueSupplier
import app.intents.ActionMapper
import app.scheme.stationselection.PickedStationResolver
import app.scheme.stationselection.ServiceStationAction
import app.scheme.stationselection.SchemeStateActions
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.DarkModeUseCase
import app.scheme2.SchemeLanguageHolder
import scheme.SchemeRepository
import app.binding.BindScope
import app.scheme2.AppState
import app.di3.SchemeHolder
import app.metro.scheme2.StationId
import app.parcel.LanguageCode
import com.yandex.metrokit.Language
import com.yandex.metrokit.scheme.data.info_service.SchemeSearchSessionStationItem
import display.DisplayText
import display.Pictogram
import io.reactivex.Maybe
import localization.LocalizationResolver
import ru.yandex.metro.R
import scheme.search.SchemeSearchActions
import scheme.search.SchemeSearchSessionWrapper
import app.metro.scheme2.ServiceStationId
import app.parcel.states.Selection2
import app.scheme4.SchemeFocusRects
import app.routing.ViaPointsRepository
import shade.SchemeShadeOverlayController
import app.scheme.ResourcesHolder
import rating.RatingPrompter
import app.map.TapType
import app.map.TapSource
import card.sheet.CardAlphaBinder
import ui.lifecycle2.ActivityScope
import focus.FocusRectType as SchemeFocusRectType
import focus.SchemeFocusRectUseCase
import java.util.concurrent.TimeUnit
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Presenter for the Search feature.
 */
class SearchPresenter(
    component: SchemeRepository,
    initialState: SearchViewTopState,
    private val preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    private val preferredSchemeLanguageUseCase: SchemeLanguageHolder,
    darkModeUseCase: DarkModeUseCase,
    private val stationSelectionUseCase: PickedStationResolver,
    private val pickUseCase: SchemeStateActions,
    internal val uiScheduler: CompositeSearchRouter,
    private val lifecycleProvider: ActivityScope,
    private val schemeFocusRectUseCase: SchemeFocusRectUseCase,
    private val rateAppScreenOpener: RatingPrompter,
    private val viaPointsRepository: ViaPointsRepository,
    private val configurationManager: ResourcesHolder,
    private val schemeShadeOverlayController: SchemeShadeOverlayController,
) : CardAlphaBinder(initialState) {

    /**
     * Built in the constructor, so the language and dark-mode streams are requested once per
     * presenter, before bindCard ever runs.
     */
    private val stateStream = Observable.combineLatest(
            (preferredSchemeLanguageUseCase.schemeLanguage as Observable<Any>).map(ComponentFactory(20)),
            (darkModeUseCase.observeStyle() as Observable<Any>).map(ComponentFactory(21)),
            SchemeStateCombiner(8, component, SearchItemApp(configurationManager))
        ).map(ComponentFactory(22)).replay(1).refCount()

    val wishRelay = BehaviorRelay.create<SelectWish>()
    /**
     * Lazy, so the FeedValueSupplier holding this is first evaluated on first read in bindCard,
     * after the constructor has finished.
     */
    private val debounceSource by lazy(FeedValueSupplier(5, this))

    override fun getCardState() = configurationManager

    override fun getCardView() = schemeShadeOverlayController

    override fun bindCard(binder: BindScope) {
        binder.add(
            this.intent<Any>(InputIntentMapper).switchMapCompletable(
                FunctionWrapper(28, this::input).completable()
            )
        )

        binder.add(
            this.intent<Any>(ClearInputIntentMapper).switchMapCompletable(
                FunctionWrapper(16, ChooserBrandingLambda(this, 1)).completable()
            )
        )

        binder.add(
            this.intent<Any>(SelectStationIntentMapper).doOnNext(
                FunctionWrapper(17, ChooserBrandingLambda(this, 2))
            ).switchMapCompletable(
                FunctionWrapper(18, this::selectStation).completable()
            )
        )
        binder.add(
            this.intent<Any>(StationInfoMapper)
                .switchMapCompletable(FunctionWrapper(19, this::openStationInfo).completable())
        )
        binder.add(
            this.intent<Any>(SelectRouteIntent).doOnNext(
                FunctionWrapper(20, ActionMapper(29))
            ).switchMapCompletable(
                FunctionWrapper(21, this::selectRoute).completable()
            )
        )
        binder.add(
            this.intent<Any>(CollapseIntentMapper).switchMapCompletable(
                FunctionWrapper(29, ChooserBrandingLambda(this, 6)).completable()
            )
        )
        binder.add(
            this.intent<Any>(CancelIntentMapper).switchMapCompletable(
                FunctionWrapper(15, ChooserBrandingLambda(this, 0)).completable()
            )
        )
        binder.disposables.add(
            SchemeFocusRects.createSchemeFocusRect(
                schemeFocusRectUseCase,
                this.intent<Any>(SubtractFocusRectIntentMapper),
                SchemeFocusRectType.COMMON
            )
        )
        val unit = TimeUnit.MILLISECONDS
        val scheduler = Schedulers.computation()
        // Unit and scheduler are checked against null, each with its own message, before the timed
        // stream below is built from them.
        ObjectHelper.requireNonNull(unit, "unit is null")
        ObjectHelper.requireNonNull(scheduler, "scheduler is null")
        binder.add(
            (debounceSource as Observable<*>).timeInterval(
                unit,
                scheduler
            ).take(1).switchMapCompletable(
                FunctionWrapper(22, ChooserBrandingLambda(this, 3)).completable()
            )
        )
    }

    /** The wrapper as the Completable mapper that switchMapCompletable takes (its kinds here return one). */
    @Suppress("UNCHECKED_CAST")
    private fun FunctionWrapper.completable() = this as Function<Any?, CompletableSource>

    /**
     * The typed query becomes the screen's input, which the view shows as typed, and the stations
     * whose names match it become the results (none for a blank query), on the main thread (the
     * search session answers on the computation scheduler).
     */
    fun input(query: String): Completable {
        val results = if (query.isBlank()) Maybe.just(emptyList()) else searchStations(query)
        return results.observeOn(AndroidSchedulers.mainThread()).doOnSuccess { items ->
            updateState { (it as SearchViewTopState).copy(input = query, overrideInput = false, state = SearchViewState(items)) }
        }.ignoreElement()
    }

    /** The stations of the preferred scheme whose names match [query], in the scheme's language. */
    private fun searchStations(query: String): Maybe<List<StationItem>> =
        preferredSchemeComponentProvider.schemeState.firstElement().flatMap { component ->
            val store = (component as SchemeHolder).schemeInfoService()
            preferredSchemeLanguageUseCase.schemeLanguage.firstElement().flatMap { language ->
                @Suppress("UNCHECKED_CAST")
                (SchemeSearchActions(store, 0)(language) as Maybe<SchemeSearchSessionWrapper>).map { search ->
                    val names = Language((language as LanguageCode).code)
                    search.session.searchResults(query).mapNotNull { it.station }.map { toStationItem(it, names) }
                }
            }
        }

    /** A found station as a suggest row: its title with the matched letters, its lines' names. */
    private fun toStationItem(found: SchemeSearchSessionStationItem, language: Language): StationItem {
        val displayItem = found.stationDisplayItem
        val resolver = LocalizationResolver()
        val services = displayItem.station.service.map { service ->
            ServiceInfo(resolver.resolve(service.name, language), service.shortName?.let { resolver.resolve(it, language) }, null)
        }
        return StationItem(
            StationItemType.SUGGEST,
            StationId(displayItem.station.station.id),
            DisplayText(found.title.text, found.title.highlights.map { it.begin until it.begin + it.length }),
            ArrayList(services),
            null,
            null,
            Pictogram(R.drawable.ic_search_station),
            null,
            displayItem.flags
        )
    }

    /** A tapped station row becomes a wish, which [search] picks and opens. */
    fun selectStation(item: StationItem): Completable =
        Completable.fromAction { wishRelay.accept(SelectWish(ServiceStationId(item.id, null), item.type)) }

    /** The station of [info] put at its end of the route (DeferredAction 7: a From or To picked here). */
    @Suppress("UNCHECKED_CAST")
    fun pickEnd(info: app.parcel.states.StationSelectionInfo): Completable =
        pickUseCase.stateRepo.updateState(app.scheme.stationselection.PickStationUpdate(stationSelectionUseCase, info, 0) as AppState.() -> AppState)

    /** The route's via points, which a station picked as a via point joins (DeferredAction 7). */
    val viaPoints get() = viaPointsRepository.points

    /** A row's info control opens that station's card at once. */
    fun openStationInfo(item: StationItem): Completable =
        uiScheduler.openStationCard(item.id, TapType.INFO, TapSource.SEARCH)

    /** A route row (a From and To pair) becomes the picked ends, and the routes list opens. */
    fun selectRoute(route: RouteItem): Completable {
        val ends = Selection2(ServiceStationId(route.from.id, null), ServiceStationId(route.to.id, null))
        @Suppress("UNCHECKED_CAST")
        return pickUseCase.stateRepo.updateState({ state: AppState -> state.copy(stationsSelection = ends) } as AppState.() -> AppState)
            .andThen(uiScheduler.openRouteList())
    }

    /**
     * Runs [select] for every wish emitted by the wish relay,
     * using the scheduler provided by [uiScheduler].
     */
    fun search(): Completable {
        // The completion of each select is delivered on the main scheduler taken from uiScheduler,
        // not on the thread that emitted the wish.
        return wishRelay.hide().flatMapCompletable(FunctionWrapper(25, this::select).completable())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Dispatches a pick action for the wished station, then hands the station
     * to [uiScheduler] with [TapType.INFO] and the source of the wish.
     */
    fun select(s: SelectWish): Completable {
        // Kotlin evaluates arguments eagerly, so openStation is called as soon as select runs, not
        // after the dispatch finishes. Only its result is chained after the dispatch.
        @Suppress("UNCHECKED_CAST")
        return pickUseCase.stateRepo.updateState(ServiceStationAction(s.station, 2) as AppState.() -> AppState).andThen(
            uiScheduler.openStationCard(
                s.station.stationId,
                TapType.INFO,
                when (s.source) {
                    // Only SUGGEST keeps its own tap source. Every other wish source, including
                    // any value added later, is reported as SEARCH.
                    StationItemType.SUGGEST -> TapSource.SUGGEST
                    else -> TapSource.SEARCH
                }
            )
        )
    }
}
