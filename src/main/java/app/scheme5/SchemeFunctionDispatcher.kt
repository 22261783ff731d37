/*
 * Runs one SchemePresenter action chosen by kind and returns what the calling Rx operator expects.
 * Kind 0 publishes a list and returns Unit, kinds 5 and 9 return Booleans, and most others build
 * Completable or Observable streams. Kind 2 reads the list-store relay that kind 0 writes, and
 * kind 1 finishes through a fresh dispatcher of kind 6.
 */
package app.scheme5

import com.jakewharton.rxrelay2.BehaviorRelay
import app.common.CommonLambdas
import app.di3.SchemeHolder
import app.metro.scheme2.SchemeInfo as SchemeMetadata
import route.ad.overtop.RxFunctionAdapter
import app.scheme2.SchemeFunctionBridge
import app.scheme2.SchemeRepositoryLambdas
import app.external.StateMapper as SchemeActions
import app.schemecamera.CameraActions
import app.di.factory.SchemeMatcher as SchemeIdLambdas
import app.schemelayout.LayoutMode
import app.schememapping.MappingFunctionAdapter
import app.schememode.SchemeMode
import app.schemestate.LayoutModeAction
import app.schemestate.StateFunctionAdapter
import com.yandex.metrokit.scheme_manager.Scheme
import com.yandex.passport.internal.methods.performer.LambdaDispatcher as C0_2
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

class SchemeFunctionDispatcher(
    @JvmField val owner: SchemePresenter,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // p1 must be a List, or the cast throws ClassCastException.
                val list = p1 as List<*>
                val state = owner.listStore.state
                // Publish the list only if no other writer replaced the current value meanwhile
                while (true) {
                    // The value is read, compared again, and then compared under the lock on
                    // state. Only an unchanged value lets accept run; otherwise the loop retries
                    // with a fresh read.
                    val current = state.current()
                    if (state.current() === current) {
                        val published = synchronized(state) {
                            if (state.current() !== current) {
                                false
                            } else {
                                (state.relay as BehaviorRelay<Any>).accept(list)
                                true
                            }
                        }
                        if (published) {
                            return Unit
                        }
                    }
                }
            }

            1 -> {
                // Kind 1 takes a SchemeHolder and returns a Completable. The branch depends on
                // whether its entry already holds a loaded Scheme.
                val component = p1 as SchemeHolder
                val entry = component.scheme
                val schemeId = entry.id
                val scheme: Scheme? = entry.scheme
                val result: Completable
                // With no Scheme yet, the dispatched action runs first, then the repository's
                // first source change, then the first mapped state that passes the filter. The
                // resulting summary goes to kind 6.
                if (scheme == null) {
                    val dispatched = owner.dispatch(SchemeActions(16))
                    val repository = owner.repository
                    val changes = repository.source.changes()
                    val changesObservable = changes.take(1)
                    val repositoryLambda = SchemeRepositoryLambdas(repository, 1)
                    val repositoryFunction = SchemeFunctionBridge(21, repositoryLambda)
                    val schemeChanges = changesObservable.switchMapCompletable(repositoryFunction as Function<Any, CompletableSource>)
                    val relay = repository.store.state.relay
                    val cameraAction = CameraActions(24)
                    val cameraFunction = MappingFunctionAdapter(4, cameraAction)
                    val mapped = relay.map(cameraFunction)
                    val firstLambda = com.yandex.passport.sloth.url.SchemeMapperFunction(22)
                    val firstFunction = SchemeFunctionBridge(18, firstLambda)
                    val firstStep = mapped.filter(firstFunction)
                    val secondLambda = com.yandex.passport.sloth.url.SchemeMapperFunction(23)
                    val secondFunction = SchemeFunctionBridge(19, secondLambda)
                    val secondStep = firstStep.map(secondFunction)
                    val thirdLambda = SchemeRepositoryLambdas(repository, 0)
                    val thirdFunction = SchemeFunctionBridge(20, thirdLambda)
                    val thirdStep = secondStep.flatMapSingle(thirdFunction as Function<Any, SingleSource<Any>>)
                    val deferred = thirdStep.firstElement()
                    // toSingle(None) yields None if the state stream completes without an element,
                    // and kind 6 answers None by opening the scheme init.
                    val maybe = deferred.toSingle(None)
                    val combined = schemeChanges.andThen(maybe)
                    val initialLoader = SchemeFunctionDispatcher(owner, 6)
                    val initialFunction = RxFunctionAdapter(initialLoader, 23)
                    // andThen subscribes to the repository chain only after the dispatched action
                    // completes. The kind 6 dispatcher then turns the summary into the final
                    // Completable.
                    result = dispatched.andThen(combined.flatMapCompletable(initialFunction as Function<Any?, CompletableSource>))
                } else {
                    // With a Scheme present, app-state schemes pass a filter built from schemeId,
                    // each is mapped with the holder, and the result goes to owner.handle.
                    val schemes = owner.appState.select(SchemeProperty.INSTANCE)
                    val idLambda = SchemeIdLambdas(schemeId, 4)
                    val idFunction = RxFunctionAdapter(idLambda, 24)
                    val filtered = schemes.filter(idFunction)
                    val componentLambda = AdSchemeMapper(component)
                    val componentFunction = RxFunctionAdapter(componentLambda, 25)
                    val handled = owner.handle(filtered.map(componentFunction), C0_2(22))
                    // ignoreElements keeps only completion or error. Nothing here limits the
                    // count, so this completes only when the handled stream does.
                    result = handled.ignoreElements()
                }
                result
            }

            2 -> {
                // For kind 2, the relay replays the current list on subscription and each list is
                // flattened into items. The first item that passes SchemeActions(15) is emitted,
                // then the stream completes.
                val relay = owner.listStore.state.relay as BehaviorRelay<Any>
                val firstAction = SchemeActions(14)
                val firstFunction = RxFunctionAdapter(firstAction, 21)
                val mapped = relay.flatMapIterable(firstFunction as Function<Any, Iterable<Any>>)
                val secondAction = SchemeActions(15)
                val secondFunction = RxFunctionAdapter(secondAction, 22)
                val filtered = mapped.filter(secondFunction)
                filtered.take(1)
            }

            3 -> {
                // Kind 3 emits the first view state that SchemeActions(13) accepts, including the
                // current one, then completes.
                val relay = owner.viewState.relay as BehaviorRelay<Any>
                val action = SchemeActions(13)
                val function = RxFunctionAdapter(action, 20)
                val filtered = relay.filter(function)
                filtered.take(1)
            }

            4 -> {
                val camera = owner
                val lambda = CommonLambdas(26)
                val function = StateFunctionAdapter(29, lambda)
                val events = camera.cameraEvents
                // Kind 4 starts a new Completable for each camera event; switchMapCompletable
                // disposes the previous one when the next event arrives.
                events.switchMapCompletable(function)
            }

            // Kind 5 is a filter test that is true while the current SchemeViewState has a
            // selection. A state of another type throws ClassCastException.
            5 -> (owner.viewState.current() as SchemeViewState).selection != null

            6 -> {
                val summary = p1 as Optional<*>
                val result: Completable
                // A Some summary loads its scheme's id and None (no preferred scheme in the list)
                // opens the scheme init to choose one. Any other summary throws, so new summary
                // types need a branch here.
                if (summary is Some<*>) {
                    val schemeId = (summary.value as SchemeMetadata).getSchemeId()
                    result = owner.schemeLoader.setScheme(schemeId)
                } else {
                    if (summary != None) {
                        throw NoWhenBranchMatchedException()
                    }
                    result = owner.navigator.openSchemeInit()
                }
                result
            }

            7 -> owner.track()

            8 -> {
                val summary = p1 as Optional<*>
                // Kind 8 picks BARE for an empty summary and STATION otherwise. fromAction defers
                // applying the mode until the Completable is subscribed.
                val mode = if (summary.toNullable() == null) LayoutMode.BARE else LayoutMode.STATION
                val action = LayoutModeAction(owner, 3, mode)
                Completable.fromAction(action)
            }

            // Kind 9 is true whenever the current view mode is anything but SchemeMode.IDLE.
            9 -> (owner.viewState.current() as SchemeViewState).mode != SchemeMode.IDLE

            10 -> {
                val controller = owner
                val action = CameraActions(7)
                // Kind 10 ignores p1, submits CameraActions(7) to the owner's commands and returns
                // that call's result.
                controller.commands.submit(action)
            }

            else -> {
                // Any kind without its own branch, such as 11, passes
                // FirstGlobalLayoutFunction.INSTANCE to owner.fromView.
                val layoutFunction = FirstGlobalLayoutFunction.INSTANCE
                owner.fromView(layoutFunction)
            }
        }
    }
}
