package app.scheme.special

import app.ad.screen.AdStateReducer
import app.advert.MetroKitSettings
import app.binding.BindScope
import app.dispatch5.ActionDispatcher
import app.factory.active
import app.gesture.ScreenPointSource
import app.gesture.Tap
import app.metro.scheme2.StationId
import app.parcel.ScreenRectSource
import app.parcel.states.EmptyInfoRoute
import app.dispatch4.DeferredAction
import app.presenter.LifecyclePresenter
import app.scheme.ActionMapper
import app.scheme.DefaultOperator
import app.scheme.ForwardingFunction
import app.settings.FunctionAdapter
import app.statusbar.StatusBarController
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import app.factory.SpecialSchemeCoordinator
import app.factory.SpecialSchemeInfo

/**
 * Starts with no scheme, no picked station, no focus rect and both debug flags off.
 */
class SpecialSchemePresenter constructor(
    internal val navigator: SchemeNavigator,
    internal val specialSchemeInfo: SpecialSchemeInfo,
    private val statusBarController: StatusBarController,
    private val specialSchemeManager: SpecialSchemeCoordinator,
    private val debugPreferences: MetroKitSettings,
    computationScheduler: Scheduler
) :
    LifecyclePresenter<SchemeSpecialViewState>(SchemeSpecialViewState(
        attributedScheme = null,
        pickedStation = EmptyInfoRoute(),
        screenRect = null,
        outlineFocusRect = false,
        drawCameraTarget = false
    )) {

    /**
     * Shared upstream for both schemeState and schemeLanguageUpdate, built once per presenter:
     * the components of the scheme this screen shows.
     */
    @Suppress("UNCHECKED_CAST")
    private val specialSchemeUpdates = (specialSchemeManager.sessionsObservable as Observable<Any>)
        .filter(FunctionAdapter(6, specialSchemeManager.active))

    /**
     * Internal so that SchemeInteractionMapper kind 0 can read it when mapping a station pick:
     * the first scheme's info service, cached so that every pick reads the same one.
     */
    internal val schemeState: Maybe<Any> =
        specialSchemeUpdates.map(ForwardingFunction(16, ActionMapper(5))).take(1).firstElement().cache()

    // Выбор станции
    private val schemeSelection =
        mapToState(
            specialSchemeManager.backStackSubject.switchMapMaybe { stationId ->
                @Suppress("UNCHECKED_CAST")
                SchemeInteractionMapper(this, 0)(stationId) as Maybe<Any>
            },
            AdStateReducer(21)
        )

    /**
     * Only declared here; it is attached to the bind scope in handleLifecycleEvent.
     */
    private val schemeLanguageUpdate =
        specialSchemeUpdates
            .switchMap { SchemeInteractionMapper(this, 1)(it) as Observable<*> }


/**
 * Everything is registered in the given scope, so its lifetime follows the bound view.
 */
override fun handleLifecycleEvent(bag: BindScope) {

        bag.add(intent(SchemeScreenViewHolder::schemeFocusRectIntent).switchMapCompletable { rect ->
            schemeFocusRect(rect as ScreenRectSource)
        })
        bag.add(intent(SchemeScreenViewHolder::interactWithSchemeIntent).switchMapCompletable { event ->
            processSchemeInteractionEvent(event as ScreenPointSource)
        })
        // Close clicks are handled by SchemeInteractionMapper kind 2.
        bag.add(
            intent(SchemeScreenViewHolder::specialSchemeCloseIntent).switchMapCompletable {
                SchemeInteractionMapper(this, 2)(it) as Completable
            }
        )
        // Each debug preference is observed and written into the state through its own reducer.
        debugPreferences.let {
            bag.add(
                setToState(it.preferenceManager.observeValue(it.schemeFocusRectOutline), AdStateReducer(19))
            )
            bag.add(
                setToState(it.preferenceManager.observeValue(it.schemeDrawCameraTarget), AdStateReducer(20))
            )
        }
        bag.add(schemeLanguageUpdate)
        bag.add(schemeSelection)
        // The id is read once per bind; the trailing deferred action selects the same id, once
        // the scheme is loaded. ActionDispatcher 15 takes whether the loaded scheme's summary
        // carries update info (DefaultOperator 0, as the update check reads it).
        val specialSchemeId = specialSchemeInfo.specialSchemeId
        bag.add(
            specialSchemeManager.schemeRepository.observeScheme(specialSchemeId)
                .map(DefaultOperator(0))
                .doOnNext(FunctionAdapter(7, ActionDispatcher(
                    specialSchemeManager,
                    15,
                    specialSchemeId
                )))
                .ignoreElements()
                .doOnComplete(DeferredAction(specialSchemeManager, 11, specialSchemeId))
        )
    }

    /** The visible part of the scheme becomes the state's focus rect. */
    fun schemeFocusRect(screenRect: ScreenRectSource): Completable =
        Completable.fromAction { updateState { it.copy(screenRect = screenRect) } }

    /**
     * Only a tap on a station counts: the tapped surface object's metadata names the station.
     */
    fun processSchemeInteractionEvent(event: ScreenPointSource): Completable {
        val stationId = (event as? Tap)?.nailedSurfaceObject?.metadata?.impl?.stationMetadata?.stationId
            ?: return Completable.complete()
        return quickPickStation(StationId(stationId))
    }

    fun quickPickStation(station: StationId): Completable =
        Completable.fromAction(DeferredAction(this, 12, station))

    private fun mapToState(source: Observable<*>, reducer: AdStateReducer): Observable<*> =
        source.doOnNext { value -> updateState { reducer(it, value) as SchemeSpecialViewState } }

    private fun setToState(source: Observable<*>, reducer: AdStateReducer): Disposable =
        mapToState(source, reducer).subscribe()

    /**
     * Returns the injected status bar controller, not a view-state object.
     */
    override fun createViewState(): StatusBarController = statusBarController
}
