package app.scheme5

import com.jakewharton.rxrelay2.BehaviorRelay
import app.common.CommonLambdas
import app.di3.SchemeHolder
import app.metro.scheme2.SchemeMetadata
import route.ad.overtop.RxFunctionAdapter
import app.scheme2.SchemeFunctionBridge
import app.scheme2.SchemeRepositoryLambdas
import app.schemeactions.SchemeActions
import app.schemecamera.CameraActions
import app.schemeid.SchemeIdLambdas
import app.schemelayout.LayoutMode
import app.schememapping.MappingFunctionAdapter
import app.schememode.SchemeMode
import app.schemestate.LayoutModeAction
import app.schemestate.StateFunctionAdapter
import bb.D_2
import com.yandex.metrokit.scheme_manager.Scheme
import com.yandex.passport.internal.methods.performer.C0_2
import io.reactivex.Completable
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

/**
 * One dispatcher serves many callbacks. `kind` picks the branch, and each branch casts `p1` to the
 * type it expects, so pairing a kind with the wrong argument throws ClassCastException.
 */
class SchemeFunctionDispatcher(
    @JvmField val owner: SchemePresenter,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val list = p1 as List<*>
                val state = owner.listStore.state
                // Publish the list only if no other writer replaced the current value meanwhile
                while (true) {
                    // The loop only exits through a successful publish. It keeps retrying while
                    // other writers replace the value, and it never gives up or returns anything
                    // but Unit.
                    val current = state.current()
                    if (state.current() === current) {
                        val published = synchronized(state) {
                            // This repeats the outer check under the lock because another thread
                            // may replace the value between the unlocked read and taking the
                            // monitor.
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
                val component = p1 as SchemeHolder
                val entry = component.entry
                val schemeId = entry.schemeId
                val scheme: Scheme? = entry.scheme
                val result: Completable
                // With no scheme yet, a SchemeActions(16) action is dispatched and the result
                // comes from the combined stream below, fed through the loader of kind 6.
                if (scheme == null) {
                    val dispatched = owner.dispatch(SchemeActions(16))
                    val repository = owner.repository
                    val changes = repository.source.changes()
                    val changesObservable = changes.take(1)
                    val repositoryLambda = SchemeRepositoryLambdas(repository, 1)
                    val repositoryFunction = SchemeFunctionBridge(21, repositoryLambda)
                    val schemeChanges = changesObservable.switchMapCompletable(repositoryFunction)
                    val relay = repository.store.state.relay as BehaviorRelay<Any>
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
                    val thirdStep = secondStep.flatMapSingle(thirdFunction)
                    val deferred = D_2(thirdStep)
                    val maybe = Za.G_2(0, deferred)
                    val combined = Xa.s_2(maybe, schemeChanges)
                    // Kind 6 turns each emitted summary into a load, either of that scheme's id or
                    // of the default scheme.
                    val initialLoader = SchemeFunctionDispatcher(owner, 6)
                    val initialFunction = RxFunctionAdapter(initialLoader, 23)
                    result = dispatched.d(combined.flatMapCompletable(initialFunction))
                } else {
                    // With a scheme already present, the app state's scheme is matched against
                    // this holder's schemeId before the component is applied.
                    val schemes = owner.appState.select(SchemeProperty.INSTANCE)
                    val idLambda = SchemeIdLambdas(schemeId, 4)
                    val idFunction = RxFunctionAdapter(idLambda, 24)
                    val filtered = schemes.filter(idFunction)
                    val componentLambda = ComponentLambdas(2, component)
                    val componentFunction = RxFunctionAdapter(componentLambda, 25)
                    val handled = owner.handle(filtered.map(componentFunction), C0_2(22))
                    result = handled.ignoreElements()
                }
                result
            }

            2 -> {
                val relay = owner.listStore.state.relay as BehaviorRelay<Any>
                val firstAction = SchemeActions(14)
                val firstFunction = RxFunctionAdapter(firstAction, 21)
                val mapped = bb.w_2(relay, firstFunction, 1)
                val secondAction = SchemeActions(15)
                val secondFunction = RxFunctionAdapter(secondAction, 22)
                val filtered = mapped.filter(secondFunction)
                filtered.take(1)
            }

            3 -> {
                val relay = owner.viewState.relay as BehaviorRelay<Any>
                val action = SchemeActions(13)
                val function = RxFunctionAdapter(action, 20)
                val filtered = relay.filter(function)
                filtered.take(1)
            }

            4 -> {
                val camera = owner.camera
                val lambda = CommonLambdas(26)
                val function = StateFunctionAdapter(29, lambda)
                val events = camera.events
                events.switchMapCompletable(function)
            }

            // This is true only while the view state holds a selection. The cast throws if the
            // current view state is not a SchemeViewState.
            5 -> (owner.viewState.current() as SchemeViewState).selection != null

            6 -> {
                val summary = p1 as Optional<*>
                val result: Completable
                // A d_2 summary loads its metadata's id and the single a_2.a value loads the
                // default scheme. Any other summary throws, so new summary types need a branch
                // here.
                if (summary is Some<*>) {
                    val schemeId = (summary.value as SchemeMetadata).id()
                    result = owner.schemeLoader.load(schemeId)
                } else {
                    if (summary != None) {
                        throw A2.c_2(0)
                    }
                    result = owner.defaultSchemes.loader.loadDefault()
                }
                result
            }

            7 -> owner.interactions.track()

            8 -> {
                val summary = p1 as Optional<*>
                // A null summary value gives BARE and anything else gives STATION.
                val mode = if (summary.toNullable() == null) LayoutMode.BARE else LayoutMode.STATION
                val action = LayoutModeAction(owner, 3, mode)
                Completable.fromAction(action)
            }

            // This is true for every mode except IDLE.
            9 -> (owner.viewState.current() as SchemeViewState).mode != SchemeMode.IDLE

            10 -> {
                val controller = owner.controller
                val action = CameraActions(7)
                controller.commands.submit(action)
            }

            else -> {
                // Every kind not listed above, including negative ones, ends up here and returns
                // the first-global-layout stream.
                val layoutFunction = FirstGlobalLayoutFunction.INSTANCE
                owner.fromView(layoutFunction)
            }
        }
    }
}
