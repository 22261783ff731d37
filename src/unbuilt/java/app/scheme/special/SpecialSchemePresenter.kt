package app.scheme.special

import app.ad.screen.AdStateReducer
import app.advert.MetroKitSettings
import app.dispatch5.ActionDispatcher
import app.lifecycle.LifecycleBag
import app.parcel.states.EmptyInfoRoute
import app.dispatch4.DeferredAction
import app.scheme.ActionMapper
import app.scheme.ForwardingFunction
import app.settings.FunctionAdapter
import app.settings.PresenterMethodReference
import app.statusbar.StatusBarController
import io.reactivex.Scheduler
import app.factory.SpecialSchemeCoordinator
import app.factory.SpecialSchemeInfo
import app.factory.SpecialSchemeMapper

/**
 * Starts with no scheme, no picked station, no focus rect and both debug flags off.
 */
class SpecialSchemePresenter constructor(
    internal val navigator: SchemeNavigator,
    private val specialSchemeInfo: SpecialSchemeInfo,
    private val statusBarController: StatusBarController,
    private val specialSchemeManager: SpecialSchemeCoordinator,
    private val debugPreferences: MetroKitSettings,
    computationScheduler: Scheduler
) :
    LifecyclePresenter<SchemeScreenViewHolder, SchemeSpecialViewState>(SchemeSpecialViewState(
        attributedScheme = null,
        pickedStation = EmptyInfoRoute(),
        screenRect = null,
        outlineFocusRect = false,
        drawCameraTarget = false
    )) {

    /**
     * Shared upstream for both schemeState and schemeLanguageUpdate, built once per presenter.
     */
    private val specialSchemeUpdates = specialSchemeManager.sessionsObservable.filter(FunctionAdapter(6, SpecialSchemeMapper(specialSchemeManager, 0)))

    /**
     * Internal so that SchemeInteractionMapper kind 0 can read it when mapping a station pick.
     */
    internal val schemeState = cb.b_2(
        Za.G_2(
            1,
            specialSchemeUpdates.map(ForwardingFunction(16, ActionMapper(5))).take(1)
        )
    )

    // Выбор станции
    private val schemeSelection =
        mapToState(
            specialSchemeManager.backStackSubject.switchMapMaybe(ForwardingFunction(
                    18,
                    SchemeInteractionMapper(
                        this, 0
                    ))),
            AdStateReducer(21)
        )

    /**
     * Only declared here; it is attached to the lifecycle bag in handleLifecycleEvent.
     */
    private val schemeLanguageUpdate =
        specialSchemeUpdates
            .w(ForwardingFunction(19, SchemeInteractionMapper(
                this, 1
            )))


/**
 * Everything is registered in the given bag, so its lifetime follows that bag.
 */
override fun handleLifecycleEvent(bag: LifecycleBag) {

        // The name and signature strings must be kept in step with schemeFocusRect if it is
        // renamed or its types change.
        bag.addSubscription(
            observeIntent(SchemeScreenViewHolder::schemeFocusRectIntent).k(
                ForwardingFunction(
                    20,
                    PresenterMethodReference(
                        1, this, SpecialSchemePresenter::class.java, "schemeFocusRect",
                        "schemeFocusRect(Lru/yandex/metro/common/domain/model/ScreenRect;)Lio/reactivex/Completable;",
                        0, 3
                    )
                )
            )
        )
        // The name and signature strings must match processSchemeInteractionEvent exactly.
        bag.addSubscription(
            observeIntent(SchemeScreenViewHolder::interactWithSchemeIntent).k(
                ForwardingFunction(
                    21,
                    PresenterMethodReference(
                        1, this, SpecialSchemePresenter::class.java, "processSchemeInteractionEvent",
                        "processSchemeInteractionEvent(Lru/yandex/metro/scheme/presentation/common/widget/SchemeInteractionEvent;)Lio/reactivex/Completable;",
                        0, 4
                    )
                )
            )
        )
        // Close clicks are handled by SchemeInteractionMapper kind 2.
        bag.addSubscription(
            observeIntent(SchemeScreenViewHolder::specialSchemeCloseIntent).switchMapCompletable(ForwardingFunction(11, SchemeInteractionMapper(
                    this, 2)))
        )
        // Each debug preference is observed and written into the state through its own reducer.
        debugPreferences.let {
            bag.addDisposable(
                setToState(it.preferences.observe(it.schemeFocusRectOutline), AdStateReducer(19))
            )
            bag.addDisposable(
                setToState(it.preferences.observe(it.schemeDrawCameraTarget), AdStateReducer(20))
            )
        }
        bag.addSource(schemeLanguageUpdate)
        bag.addSource(schemeSelection)
        // The id is read once per lifecycle run; the trailing deferred action receives the same
        // id.
        val specialSchemeId = specialSchemeInfo.specialSchemeId
        bag.addSubscription(
            Xa.f_2(
                5,
                cb.g_2(
                    specialSchemeManager.schemeRepository.observeScheme(specialSchemeId),
                    FunctionAdapter(7, ActionDispatcher(
                        specialSchemeManager,
                        15,
                        specialSchemeId
                    )),
                    2
                )
            ).e(DeferredAction(specialSchemeManager, 11, specialSchemeId))
        )
    }


    /**
     * Returns the injected status bar controller, not a view-state object.
     */
    override fun createViewState(): StatusBarController = statusBarController
}
