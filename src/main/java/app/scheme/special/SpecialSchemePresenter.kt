/*
 * Drives the special-scheme screen from the coordinator's session stream and its back stack of
 * station ids. Sessions passing SpecialSchemeMapper 0 feed a cached first scheme state and a
 * language stream. Each back-stack id becomes a pick state. On each bind, handleLifecycleEvent
 * wires the view's focus-rect, tap and close intents to Completables and folds two debug
 * preferences into the state. It also watches the scheme by id. Every subscription goes into the
 * bind scope, so the streams run only while a view is bound.
 */
package app.scheme.special

import app.ad.screen.AdStateReducer
import app.advert.MetroKitSettings
import app.binding.BindScope
import app.dispatch5.ActionDispatcher
import app.parcel.states.EmptyInfoRoute
import app.dispatch4.DeferredAction
import app.presenter.LifecyclePresenter
import app.scheme.ActionMapper
import app.scheme.DefaultOperator
import app.scheme.ForwardingFunction
import app.settings.FunctionAdapter
import app.settings.SchemeWindowActionAdapter as PresenterMethodReference
import app.statusbar.StatusBarController
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import app.factory.SpecialSchemeCoordinator
import app.factory.SpecialSchemeInfo
import app.factory.SpecialSchemeMapper

/**
 * The suppression covers the casts of ForwardingFunction wrappers to Rx Function types. The
 * initial state has no scheme, an EmptyInfoRoute pick, no rect and both flags false, so render
 * draws nothing until a stream updates it.
 */
@Suppress("UNCHECKED_CAST")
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
     * Shared by schemeState and schemeLanguageUpdate. No share operator is applied here, so each
     * consumer holds its own subscription to the sessions observable.
     */
    private val specialSchemeUpdates = (
        specialSchemeManager.sessionsObservable as Observable<Any>).filter(
        FunctionAdapter(6, SpecialSchemeMapper(specialSchemeManager, 0))
    )

    /**
     * take(1) and firstElement keep only the first mapped session, and cache replays it. Every
     * station selection in SchemeInteractionMapper 0 then flatMaps over that same value. It is
     * internal because that mapper reads it.
     */
    internal val schemeState: Maybe<Any> =
        specialSchemeUpdates.map(ForwardingFunction(16, ActionMapper(5))).take(1).firstElement().cache()

    // Выбор станции
    private val schemeSelection =
        withState(
            specialSchemeManager.backStackSubject.switchMapMaybe(
                ForwardingFunction(
                    18,
                    SchemeInteractionMapper(
                        this, 0
                    )) as Function<Any, MaybeSource<Any>>),
            AdStateReducer(21)
        )

    /**
     * Only declared here; it is attached to the bind scope in handleLifecycleEvent.
     */
    private val schemeLanguageUpdate =
        specialSchemeUpdates
            .switchMap(ForwardingFunction(19, SchemeInteractionMapper(
                this, 1
            )) as Function<Any, ObservableSource<Any>>)


/**
 * Everything is registered in the given scope, so its lifetime follows the bound view.
 */
override fun handleLifecycleEvent(bag: BindScope) {

        // The name and signature strings describe the bound reference; its body is
        // SchemeWindowActionAdapter 3 (the visible rect becomes the state's focus rect).
        bag.add(
            intent<Any>(SchemeScreenViewHolder::schemeFocusRectIntent).switchMapCompletable(
                ForwardingFunction(
                    20,
                    PresenterMethodReference(
                        1, this, SpecialSchemePresenter::class.java, "schemeFocusRect",
                        "schemeFocusRect(Lru/yandex/metro/common/domain/model/ScreenRect;)Lio/reactivex/Completable;",
                        0, 3
                    )
                ) as Function<Any, CompletableSource>
            )
        )
        // Its body is SchemeWindowActionAdapter 4: a tap on a station picks it.
        bag.add(
            intent<Any>(SchemeScreenViewHolder::interactWithSchemeIntent).switchMapCompletable(
                ForwardingFunction(
                    21,
                    PresenterMethodReference(
                        1, this, SpecialSchemePresenter::class.java, "processSchemeInteractionEvent",
                        "processSchemeInteractionEvent(Lru/yandex/metro/scheme/presentation/common/widget/SchemeInteractionEvent;)Lio/reactivex/Completable;",
                        0, 4
                    )
                ) as Function<Any, CompletableSource>
            )
        )
        // Close clicks go to SchemeInteractionMapper kind 2, which falls to its else branch.
        // switchMapCompletable drops a close still running if another click arrives.
        bag.add(
            intent<Any>(SchemeScreenViewHolder::specialSchemeCloseIntent).switchMapCompletable(
                ForwardingFunction(11, SchemeInteractionMapper(
                    this, 2)) as Function<Any, CompletableSource>
            )
        )
        // The two preference streams go into the view state through AdStateReducer 19 and 20, so
        // render reads the focus-outline and camera-target flags.
        debugPreferences.let {
            bag.add(
                withState(it.preferenceManager.observeValue(it.schemeFocusRectOutline), AdStateReducer(19))
            )
            bag.add(
                withState(it.preferenceManager.observeValue(it.schemeDrawCameraTarget), AdStateReducer(20))
            )
        }
        // Each session switches to its language stream, and switchMap drops the previous session's
        // stream.
        bag.add(schemeLanguageUpdate)
        // switchMapMaybe cancels a pending scheme lookup when a newer back-stack id arrives. An
        // empty Optional yields EmptyInfoRoute right away.
        bag.add(schemeSelection)
        // The id is read once per bind; the trailing deferred action selects the same id, once
        // the scheme is loaded. ActionDispatcher 15 takes whether the loaded scheme's summary
        // carries update info (DefaultOperator 0, as the update check reads it).
        val specialSchemeId = specialSchemeInfo.specialSchemeId
        // ignoreElements drops every value, so only completion matters downstream. DeferredAction
        // 11 runs only if the scheme stream completes, not on error and not while it keeps
        // emitting.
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


    /**
     * Hands the base class the injected controller rather than building one.
     */
    override fun createViewState(): StatusBarController = statusBarController
}
