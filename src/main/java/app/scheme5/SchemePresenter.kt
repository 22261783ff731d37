package app.scheme5

import android.graphics.Rect
import app.advert.MetroKitSettings
import app.binding.BindScope
import app.di3.SchemeHolder
import app.dispatch4.BasePresenter
import app.main.PreferencesProvider
import app.map.TapSource
import app.map.TapType
import app.metro.scheme2.AttributedScheme
import app.metro.scheme2.SchemeId
import app.metro.scheme2.ServiceId
import app.metro.scheme2.ServiceStationId
import app.metro.scheme2.StationId
import app.metro.scheme2.StationInfo
import app.parcel.LanguageCode
import app.placemarks.AdPlacemarkLoader
import app.parcel.states.EmptyInfoRoute
import app.parcel.states.EmptyPick
import app.parcel.states.InfoPick
import app.parcel.states.InfoRoutePick
import app.parcel.states.LabelKind
import app.parcel.states.PickState
import app.parcel.states.RoutePick
import app.parcel.states.Selection
import app.parcel.states.StationSelectionInfo
import app.scheme.stationselection.PickStationUpdate
import app.scheme.stationselection.PickedStationResolver
import app.scheme.stationselection.SchemeStateHolder
import app.scheme.stationselection.ServiceStationAction
import app.scheme.stationselection.StationsInfoProvider
import analytics.Analytics
import app.holder.StateStore
import app.holder.TaggedHolder
import app.scheme2.AppState
import app.scheme2.SchemeSelector
import permissionstate.PermissionsViewModel
import app.scheme2.DarkModeUseCase
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeFeature
import app.scheme2.SchemeLanguageHolder
import app.scheme.touch.SchemeTouchUseCase
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.yandex.passport.internal.methods.performer.LambdaDispatcher
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectStationMetadata
import com.yandex.metrokit.scheme_window.surface.ZoomLevel
import focus.FocusRectSubtrahend
import focus.SchemeFocusRectUseCase
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import metro.surface.FunctionRefDispatcher
import route.ad.overtop.RxFunctionAdapter
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The scheme screen's presenter (SchemeAdScreen): shows the preferred scheme in its language and
 * style with the From/To stations, the picked station, the station nearest to the user, the
 * selected route, the camera's accent and the focus area left free by the cards; and turns taps on the scheme into station picks or ads
 * (its tap chain, FunctionRefDispatcher 15).
 * A tap on a station puts it into From, or To once From is set, when the "pick station on tap"
 * setting is on; else it picks the station and opens its card, as a long tap does. A tap on an ad
 * placemark opens the ad; a tap sets the screen's mode by what it hit and is reported. With no
 * scheme chosen (a first run) it opens the scheme init screen.
 */
class SchemePresenter(
    val preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    val schemeStateRepo: SchemeFeature,
    val stationPickUseCase: PickedStationResolver,
    val schemeLanguage: SchemeLanguageHolder,
    val darkModeUseCase: DarkModeUseCase,
    val navigator: SchemeNavigatorDelegate,
    val schemeFocusRectUseCase: SchemeFocusRectUseCase,
    val preferencesProvider: PreferencesProvider,
    val debugPreferences: MetroKitSettings,
    val schemeTouchUseCase: SchemeTouchUseCase,
    val adPlacemarkLoader: AdPlacemarkLoader,
    val nearestStationPick: SchemeStateHolder,
    val schemeLoader: SchemeSelector,
    permissions: PermissionsViewModel,
) : BasePresenter<SchemeViewState>(
    SchemeViewState(
        isLoading = true,
        preferredScheme = null,
        stationSelection = Selection(null, null),
        accent = EmptyPick,
        pickedStation = EmptyInfoRoute(),
        route = null,
        userLocation = null,
        adAdPlacemarkModels = emptyList(),
        focusRectSubtrahends = emptyList(),
        outlineFocusRect = false,
        drawCameraTarget = false,
    )
) {

    // The members that its merged steps (SchemeFunctionDispatcher) read.
    val viewState = TaggedHolder(state)
    val listStore = StateStore<List<*>>(emptyList<Any?>())
    val appState get() = schemeStateRepo
    val repository = SchemeListStore(schemeLoader.schemeRepository, permissions, preferencesProvider)
    val cameraEvents = intent<Any> { view: SchemeViewPresenter -> CameraChangesSource.INSTANCE(view) as Observable<*> }
    val commands = SchemeCommands(this)

    @Suppress("UNCHECKED_CAST")
    fun dispatch(reducer: (Any?) -> Any?): Completable = Completable.fromAction { updateState(reducer as (SchemeViewState) -> SchemeViewState) }

    fun handle(values: Observable<*>, reducer: (Any?, Any?) -> Any?): Observable<*> =
        values.doOnNext { value -> updateState { reducer(it, value) as SchemeViewState } }

    fun fromView(selector: (Any?) -> Any?): Observable<*> = intent<Any> { view: SchemeView -> selector(view) as Observable<*> }

    /** A tap on the scheme is reported. */
    fun track(): Completable = Completable.fromAction { Analytics.reportEvent("scheme.tap") }

    override fun bind(scope: BindScope) {
        // On a first run no scheme is chosen yet: the scheme init screen chooses and downloads one
        // (opened once the screen's own transaction is done).
        scope.add(preferencesProvider.observeRateAppState().firstElement().filter { it == SchemeId.EMPTY }
            .observeOn(AndroidSchedulers.mainThread()).flatMapCompletable { navigator.openSchemeInit() })
        val components = preferredSchemeComponentProvider.schemeState.map { it as SchemeHolder }
        val schemes = Observable.combineLatest(
            components,
            schemeLanguage.schemeLanguage,
            darkModeUseCase.observeStyle(),
        ) { component, language, style -> AttributedScheme(component.scheme, language as LanguageCode, style) }
        // A new scheme drops the route drawn on the old one (LambdaDispatcher 22) and ends the
        // loading (19).
        scope.add(handle(handle(schemes, LambdaDispatcher(22)).map { false }, LambdaDispatcher(19)))

        // The From/To stations and the picked one, looked up in the current scheme.
        val infoProviders = components.map { StationsInfoProvider(it.schemeInfoService(), schemeStateRepo) }
        scope.add(handle(infoProviders.switchMap { it.selectedStationsInfo }.map { info ->
            val (first, second) = info as Pair<*, *>
            Selection((first as Optional<*>).toNullable() as StationInfo?, (second as Optional<*>).toNullable() as StationInfo?)
        }, LambdaDispatcher(21)))
        val picks = infoProviders.switchMap { provider ->
            schemeStateRepo.observeState(AppState::pickedStation).switchMapMaybe { pickedStationInfo(provider, it) }
        }
        scope.add(handle(picks, LambdaDispatcher(23)))

        // The user's marker stands at the station nearest to them.
        scope.add(handle(components.switchMap { it.schemeInfoService().nearestStations() }.map { it.firstOrNull().toOptional() }, LambdaDispatcher(24)))
        // Once the user is located, the station nearest to them becomes From (a third station is
        // refused while both ends are taken: that pick is dropped).
        scope.add(nearestStationPick.schemeLazy.switchMapCompletable { it as Completable }
            .onErrorComplete { it is IllegalStateException })

        scope.add(handle(schemeStateRepo.observeState(AppState::accent), LambdaDispatcher(25)))
        scope.add(handle(schemeStateRepo.observeState(AppState::selectedRoute), LambdaDispatcher(18)))

        // Each card's rects, as they change, are cut out of the scheme's focus area (LambdaDispatcher's
        // last kind: 26).
        val subtrahends = schemeFocusRectUseCase.focusRects.switchMap { entries ->
            if (entries.isEmpty()) {
                Observable.just(emptyList<FocusRectSubtrahend>())
            } else {
                Observable.combineLatest(entries.map { it.rects }) { lists ->
                    entries.zip(lists) { entry, rects -> (rects as List<*>).map { FocusRectSubtrahend(it as Rect, entry.source) } }.flatten()
                }
            }
        }
        scope.add(handle(subtrahends, LambdaDispatcher(26)))

        debugPreferences.let { prefs ->
            scope.add(prefs.preferenceManager.observeValue(prefs.schemeFocusRectOutline).doOnNext { value ->
                updateState { it.copy(outlineFocusRect = value as Boolean) }
            })
            scope.add(handle(prefs.preferenceManager.observeValue(prefs.schemeDrawCameraTarget), LambdaDispatcher(17)))
        }

        // The ad placemarks with the icons of the scheme's zoom level.
        val zooms = intent { view: SchemeViewPresenter -> ZoomChangesFunction.INSTANCE(view) as Observable<*> }
        scope.add(handle(adPlacemarkLoader.placemarks.switchMap { icons -> zooms.map { ZoomBitmapMapper(icons)(it as ZoomLevel) } }, LambdaDispatcher(20)))

        val interactions = intent { view: SchemeViewPresenter -> InteractWithSchemeIntentFunction.INSTANCE(view) as Observable<*> }
        // Each tap, long tap or other gesture on the scheme runs the tap chain (FunctionRefDispatcher 15).
        val tapChain = FunctionRefDispatcher(1, this, SchemePresenter::class.java, "processSchemeInteractionEvent", "processSchemeInteractionEvent(Lapp/gesture/ScreenPointSource;)Lio/reactivex/Completable;", 0, 15)
        scope.add(interactions.concatMapCompletable(RxFunctionAdapter(tapChain, 15) as Function<Any, CompletableSource>))
        // The view's touches go on to the cards that collapse on them.
        scope.add(intent { view: SchemeViewPresenter -> view.schemeView.touchEvents }.doOnNext(schemeTouchUseCase.touches))
    }

    /** The pick with its station's info in place of its id; a station missing from the scheme drops the pick. */
    private fun pickedStationInfo(provider: StationsInfoProvider, pick: PickState): Maybe<PickState> {
        val id = when (pick) {
            is RoutePick -> pick.pick
            is InfoRoutePick -> pick.pick
            is InfoPick -> pick.pick
            is EmptyInfoRoute -> return Maybe.just(pick)
        } as ServiceStationId
        return provider.stationInfo(id).map { found ->
            val info = (found as Optional<*>).toNullable() as StationInfo?
            when {
                info == null -> EmptyInfoRoute()
                pick is RoutePick -> RoutePick(info)
                pick is InfoRoutePick -> InfoRoutePick(info)
                else -> InfoPick(info)
            }
        }
    }

    /** The tapped station under its first service, the one the scheme shows it in. */
    fun getServiceStationId(station: SurfaceObjectStationMetadata): ServiceStationId =
        ServiceStationId(StationId(station.stationId), station.serviceIds.firstOrNull()?.let { ServiceId(it) })

    /** Puts the station into the free end of the route, From first. */
    @Suppress("UNCHECKED_CAST")
    fun pickStation(id: ServiceStationId): Completable =
        schemeStateRepo.observeState(AppState::stationsSelection).firstOrError().flatMapCompletable { selection ->
            val label = if (selection.first == null) LabelKind.LEFT else LabelKind.RIGHT
            schemeStateRepo.updateState(PickStationUpdate(stationPickUseCase, StationSelectionInfo(id, label), 0) as AppState.() -> AppState)
        }

    /** Picks the station for its info and opens its card. */
    @Suppress("UNCHECKED_CAST")
    fun changePickStation(id: ServiceStationId, tapType: TapType, tapSource: TapSource): Completable =
        schemeStateRepo.updateState(ServiceStationAction(id, 1) as AppState.() -> AppState)
            .andThen(navigator.openStationCard(id.stationId, tapType, tapSource))
}
