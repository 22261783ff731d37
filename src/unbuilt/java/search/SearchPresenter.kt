package search

import com.jakewharton.rxrelay2.BehaviorRelay
import scheme.picker.FunctionWrapper
import app.dispatch2.ComponentFactory
import app.dispatch2.SchemeStateCombiner
import app.intents.FeedValueSupplier
import app.intents.ActionMapper
import app.scheme.stationselection.PickedStationResolver
import app.scheme.stationselection.ServiceStationAction
import app.scheme.stationselection.SchemeStateActions
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.DarkModeUseCase
import app.scheme2.SchemeLanguageHolder
import app.scheme2.SchemeRepository
import app.scheme4.SchemeFocusRects
import app.routing.ViaPointsRepository
import app.routing.overlay.SchemeShadeOverlayController
import app.scheme.ResourcesHolder
import rating.RatingPrompter
import app.map.TapType
import app.map.TapSource
import card.binding.CardBinder
import card.sheet.CardAlphaBinder
import ui.lifecycle2.ActivityScope
import focus.FocusRectType as SchemeFocusRectType
import focus.SchemeFocusRectUseCase
import java.util.concurrent.TimeUnit
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Presenter for the Search feature.
 */
class SearchPresenter(
    component: SchemeRepository,
    val view: SearchView,
    private val preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    preferredSchemeLanguageUseCase: SchemeLanguageHolder,
    darkModeUseCase: DarkModeUseCase,
    private val stationSelectionUseCase: PickedStationResolver,
    private val pickUseCase: SchemeStateActions,
    private val uiScheduler: ChooserLocaleLambda,
    private val lifecycleProvider: ActivityScope,
    private val schemeFocusRectUseCase: SchemeFocusRectUseCase,
    private val rateAppScreenOpener: RatingPrompter,
    private val viaPointsRepository: ViaPointsRepository,
    private val configurationManager: ResourcesHolder,
    private val schemeShadeOverlayController: SchemeShadeOverlayController,
) : CardAlphaBinder(view) {

    /**
     * Built in the constructor, so the language and dark-mode streams are requested once per
     * presenter, before bindCard ever runs.
     */
    private val stateStream = Observable.combineLatest(
            preferredSchemeLanguageUseCase.language.map(ComponentFactory(20)),
            darkModeUseCase.observeDarkMode().map(ComponentFactory(21)),
            SchemeStateCombiner(8, component)
        ).map(ComponentFactory(22)).s().E()

    private val wishRelay = BehaviorRelay.create<SelectWish>()
    /**
     * Lazy, so the FeedValueSupplier holding this is first evaluated on first read in bindCard,
     * after the constructor has finished.
     */
    private val debounceSource by lazy(FeedValueSupplier(5, this))

    override fun getCardState() = configurationManager

    override fun getCardView() = schemeShadeOverlayController

    override fun bindCard(binder: CardBinder) {
        binder.add(
            this.events(ChooserContentWrapper).switchMapCompletable(FunctionWrapper(28, this::input))
        )

        binder.add(
            this.events(QueryEvent).switchMapCompletable(FunctionWrapper(16, ChooserBrandingLambda(this, 1)))
        )

        binder.add(
            this.events(ChooserSuspendLambda).doOnNext(FunctionWrapper(17, ChooserBrandingLambda(this, 2))).switchMapCompletable(FunctionWrapper(18, this::selectStation))
        )
        binder.add(
            this.events(ImmediateAccountsRetriever)
                .k(FunctionWrapper(19, this::openStationInfo))
        )
        binder.add(
            this.events(RouteEvent).doOnNext(FunctionWrapper(20, ActionMapper(29))).switchMapCompletable(FunctionWrapper(21, this::selectRoute))
        )
        binder.add(
            this.events(ResultEvent).switchMapCompletable(FunctionWrapper(29, ChooserBrandingLambda(this, 6)))
        )
        binder.add(
            this.events(ScreenEvent).switchMapCompletable(FunctionWrapper(15, ChooserBrandingLambda(this, 0)))
        )
        binder.disposables.a(
            SchemeFocusRects.createSchemeFocusRect(
                schemeFocusRectUseCase,
                this.events(FocusEvent),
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
            bb.f_2(
                        debounceSource,
                        unit,
                        scheduler,
                        1
                    ).take(1).switchMapCompletable(FunctionWrapper(22, ChooserBrandingLambda(this, 3)))
        )
    }

    /**
     * Runs [select] for every wish emitted by the wish relay,
     * using the scheduler provided by [uiScheduler].
     */
    fun search(): Completable {
        // The completion of each select is delivered on the main scheduler taken from uiScheduler,
        // not on the thread that emitted the wish.
        return bb.D_2(wishRelay).flatMapCompletable(FunctionWrapper(25, this::select))
            .g(uiScheduler.schedulers.main())
    }

    /**
     * Dispatches a pick action for the wished station, then hands the station
     * to [uiScheduler] with [TapType.INFO] and the source of the wish.
     */
    fun select(s: SelectWish): Xa.c_2 {
        // Kotlin evaluates arguments eagerly, so openStation is called as soon as select runs, not
        // after the dispatch finishes. Only its result is chained after the dispatch.
        return pickUseCase.actions.dispatch(ServiceStationAction(s.station, 2)).d(
            uiScheduler.openStation(
                s.station.id,
                TapType.INFO,
                when (s.source) {
                    // Only SUGGEST keeps its own tap source. Every other wish source, including
                    // any value added later, is reported as SEARCH.
                    ResetPageState.SUGGEST -> TapSource.SUGGEST
                    else -> TapSource.SEARCH
                }
            )
        )
    }
}
