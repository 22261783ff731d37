package app.intents

import actions.StateAction
import app.ad.screen.AdStateReducer as ResultMapper
import app.intents.FunctionAdapter as ConsumerAdapter
import app.intents.FunctionAdapter as FeedFunctionAdapter
import ads.feed.FeedController as FeedSession
import combiners.NextItemCombiner
import effects.EffectAction
import feedui.FeedAnalytics
import io.reactivex.Observable
import presenters.PresenterCallback
import scheme.SchemeMapping
import app.dispatch4.DeferredAction as PresenterAction
import app.intents.ShowcaseViewState as Feed_value
import app.parcel.GeoObject2 as SchemeSelection
import com.gojuno.koptional.Optional
import com.yandex.passport.internal.ui.authbytrack.AuthByTrackCallable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import io.reactivex.Completable
import route.ad.overtop.OverTopBannerSavedState as AdState
import app.scheme.stationselection.ActionMapper as SchemeMapper
import app.scheme2.AppState
import androidx.lifecycle.Lifecycle
import app.ui.lifecycle2.between

/**
 * Builds the reactive source for one of the presenter's feed actions, picked by [kind].
 */
internal class FeedActionFunction(
    @JvmField val presenter: SchemePresenter,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * The kind picks one branch. Each branch casts input or presenter state to the type it
     * expects, and a wrong type throws ClassCastException. Any kind outside 0..12 runs the
     * icon-click branch at the end.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Only kind 0 reads an AdState input. It is wrapped in StateAction 9 before it
                // reaches the presenter.
                val adState = input as AdState
                val action = StateAction(9, adState)
                return this.presenter.perform(action)
            }
            1 -> {
                val schemeRepository = this.presenter.schemeRepository
                val mapper = SchemeMapper(6)
                // The store is the picked stations' state repository; mapper 6 swaps From and To,
                // e.g. (A, B) becomes (B, A).
                @Suppress("UNCHECKED_CAST")
                return schemeRepository.stateRepo.updateState(mapper as AppState.() -> AppState)
            }
            2 -> {
                val presenter = this.presenter
                // Function kinds do not match runnable kinds. 2 runs runnable 2 (FROM), 3 runs 0
                // (TO), 4 runs 3 (banner), and the else branch runs 1 (icon click).
                val runnable = FeedActionRunnable(presenter, 2)
                return Completable.fromAction(runnable)
            }
            3 -> {
                val presenter = this.presenter
                val runnable = FeedActionRunnable(presenter, 0)
                return Completable.fromAction(runnable)
            }
            4 -> {
                val presenter = this.presenter
                val runnable = FeedActionRunnable(presenter, 3)
                return Completable.fromAction(runnable)
            }
            5 -> {
                val presenter = this.presenter
                val events = presenter.lifecycleSource.activityFlow
                val start = Lifecycle.Event.ON_START
                val stop = Lifecycle.Event.ON_STOP
                // The ON_START/ON_STOP pair bounds this source. FeedValueSupplier kind 0 supplies
                // scheme updates inside that window.
                return events.between(Pair(start, stop)) { (FeedValueSupplier(0, presenter)() as Completable).toObservable<Any>() }.ignoreElements()
            }
            6 -> {
                // The picked stations' pair of optional stations (a FeedItem).
                val nextItem = input as Pair<*, *>
                val presenter = this.presenter
                // The item passed in is captured by the combiner. Each emission pairs the scheme's
                // language with its style for that one item.
                return Observable.combineLatest(presenter.schemeLanguageUseCase.schemeLanguage, presenter.darkModeUseCase.observeStyle(), NextItemCombiner(presenter, nextItem))
            }
            7 -> {
                val session = input as FeedSession
                val mapper = SchemeMapper(13)
                val mapping = SchemeMapping(14, mapper)
                val items = session.feedSession
                // Items are mapped first, then icon-appear analytics runs, then the presenter
                // callback. The analytics step sees each mapped item before the callback does.
                val mapped = items.map(mapping)
                val iconAppear = FeedFunctionAdapter(15, FeedAnalytics::feedIconAppear)
                val tracked = mapped.doOnSuccess(iconAppear)
                val resultMapper = ResultMapper(11)
                val presenter = this.presenter
                val callback = PresenterCallback(presenter, resultMapper, 1)
                val consumer = ConsumerAdapter(22, callback)
                val handled = tracked.doOnSuccess(consumer)
                return handled.ignoreElement()
            }
            8 -> {
                val presenter = this.presenter
                val effect = EffectAction(2, presenter)
                return Completable.defer(effect)
            }
            10 -> {
                val presenter = this.presenter
                // The route model's steps (routes filtered and switched twice) are the
                // scheme list's first special scheme here (the presenter's specialScheme), put in
                // the state by reducer 12.
                val resolved = presenter.specialScheme()
                return presenter.bind(resolved, ResultMapper(12))
            }
            9 -> {
                // An empty Optional completes without a presenter action.
                val optional = input as Optional<*>
                val selection = optional.toNullable() as SchemeSelection? ?: return Completable.complete()
                val action = PresenterAction(this.presenter, 4, selection)
                return Completable.fromAction(action)
            }
            11 -> {
                val presenter = this.presenter
                // The user's last known location (AuthByTrackCallable 10), read off the main thread.
                val mapper = AuthByTrackCallable(10)
                @Suppress("UNCHECKED_CAST")
                val source = Single.fromCallable(mapper as Callable<Any>).subscribeOn(Schedulers.io())
                // The loaded value feeds kind 9 of this class. It must be the Optional that kind 9
                // casts.
                val next = FeedActionFunction(presenter, 9)
                val adapter = FeedFunctionAdapter(12, next)
                @Suppress("UNCHECKED_CAST")
                return source.flatMapCompletable(adapter as Function<Any, Completable>)
            }
            12 -> {
                val presenter = this.presenter
                // The presenter state must be a Feed_value here.
                val selection = (presenter.state.value as Feed_value).specialSchemeState
                val completable: Completable = if (selection != null) {
                    val action = PresenterAction(selection, 3, presenter)
                    Completable.fromAction(action)
                } else {
                    // With no selection, Completable.complete() is returned and no presenter action
                    // is built.
                    Completable.complete()
                }
                return completable
            }
            else -> {
                val presenter = this.presenter
                val runnable = FeedActionRunnable(presenter, 1)
                return Completable.fromAction(runnable)
            }
        }
    }
}
