// Kinds 0, 1 and 5-12 of app.intents.FeedActionFunction: the start card presenter's steps on the
// first commit's presenter members (its action performer, scheme repository, lifecycle source,
// feed state, route model, selection loader, the state's selection), which the presenter in the
// build (app.intents.SchemePresenter, rebuilt) lacks; its makers are the first commit's presenter
// lines. This stays out of the build (README, "Files out of the build").
package app.intents

import actions.ResultMapper
import actions.StateAction
import adapters.ConsumerAdapter
import ads.AdState
import androidx.lifecycle.Lifecycle
import builder.BuilderMapper
import combiners.NextItemCombiner
import effects.EffectAction
import feed.FeedItem
import feedui.FeedAnalytics
import functions.RouteFunction
import handlers.EventHandler
import lifecycleutil.LifecycleObservables
import model.SchemeSelection
import presenters.PresenterAction
import presenters.PresenterCallback
import routing.RouteAction
import scheme.SchemeMapper
import scheme.SchemeMapping
import sessions.FeedSession
import io.reactivex.internal.functions.Functions
import io.reactivex.Observable
import io.reactivex.Completable
import com.gojuno.koptional.Optional

internal fun FeedActionFunction.unbuiltAction(input: Any?): Any? {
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
                return schemeRepository.store.update(mapper)
            }
            5 -> {
                val presenter = this.presenter
                val events = presenter.lifecycleSource.events
                val start = Lifecycle.Event.ON_START
                val stop = Lifecycle.Event.ON_STOP
                // The ON_START/ON_STOP pair bounds this source. FeedValueSupplier kind 0 supplies
                // scheme updates inside that window.
                return LifecycleObservables.whileBetween(events, Pair(start, stop), FeedValueSupplier(0, presenter))
            }
            6 -> {
                val nextItem = input as FeedItem
                val presenter = this.presenter
                // The item passed in is captured by the combiner. Each emission pairs scheme
                // changes with feed state for that one item.
                return Observable.combineLatest(presenter.schemeSource.changes, presenter.feedState.observe(), NextItemCombiner(presenter, nextItem))
            }
            7 -> {
                val session = input as FeedSession
                val mapper = SchemeMapper(13)
                val mapping = SchemeMapping(14, mapper)
                val items = session.items
                // Items are mapped first, then icon-appear analytics runs, then the presenter
                // callback. The analytics step sees each mapped item before the callback does.
                val mapped = items.map(mapping)
                val iconAppear = FeedFunctionAdapter(15, FeedAnalytics::feedIconAppear)
                val tracked = Za.i_2(mapped, iconAppear, 2)
                val resultMapper = ResultMapper(11)
                val presenter = this.presenter
                val callback = PresenterCallback(presenter, resultMapper, 1)
                val consumer = ConsumerAdapter(22, callback)
                val handled = Za.i_2(tracked, consumer, 2)
                return handled.ignoreElement()
            }
            8 -> {
                val presenter = this.presenter
                val effect = EffectAction(2, presenter)
                return Completable.defer(effect)
            }
            9 -> {
                // A null from b() fails this non-null cast.
                val optional = input as Optional<*>
                val selection = optional.toNullable() as SchemeSelection
                val action = PresenterAction(this.presenter, 4, selection)
                return Completable.fromAction(action)
            }
            10 -> {
                val presenter = this.presenter
                val routeModel = presenter.routeModel
                val firstMapper = BuilderMapper(12)
                val firstFunction = RouteFunction(8, firstMapper)
                val routes: Observable<Any?> = routeModel.routes
                val mapped: Observable<Any?> = routes.filter(firstFunction)
                val firstAction = RouteAction(routeModel, 2)
                // Routes pass through two steps in a fixed order. RouteAction 2 handles the first
                // mapping, and RouteAction 3 handles the second.
                val switched: Observable<Any?> = mapped.w(RouteFunction(9, firstAction))
                val secondMapper = BuilderMapper(13)
                val secondFunction = RouteFunction(10, secondMapper)
                val transformed: Observable<Any?> = k4.p_2.j(switched.map(secondFunction))
                val secondAction = RouteAction(routeModel, 3)
                val resolved: Observable<Any?> = transformed.w(RouteFunction(11, secondAction))
                val handler = EventHandler(29)
                val adapter = FeedFunctionAdapter(16, handler)
                return presenter.bind(resolved.doOnNext(adapter), ResultMapper(12))
            }
            11 -> {
                val presenter = this.presenter
                val loader = presenter.selectionLoader
                val mapper = com.yandex.passport.internal.ui.authbytrack.a_2(10)
                val source: Xa.s_2 = J4.c_2.d0(cb.d_2(mapper, 1), loader.scheduler)
                // The loaded value feeds kind 9 of this class. It must be the Optional that kind 9
                // casts.
                val next = FeedActionFunction(presenter, 9)
                val adapter = FeedFunctionAdapter(12, next)
                return source.flatMapCompletable(adapter)
            }
            12 -> {
                val presenter = this.presenter
                // The presenter state must be a Feed_value here.
                val selection = (presenter.state.H() as Feed_value).selection
                val completable: Completable = if (selection != null) {
                    val action = PresenterAction(selection, 3, presenter)
                    Completable.fromAction(action)
                } else {
                    // With no selection, Xa.j_2.b is returned and no presenter action is built.
                    Xa.j_2.b
                }
                return completable
            }
            else -> throw IllegalArgumentException("No feed action of kind $kind")
        }
}
