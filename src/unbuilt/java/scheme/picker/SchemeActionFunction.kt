package scheme.picker

import com.jakewharton.rxrelay2.BehaviorRelay
import app.dispatch5.ActionDispatcher
import app.dispatch4.DeferredAction
import app.state.StateAction
import app.metro.scheme2.SchemeEntry
import app.scheme3.SchemeUpdateSession
import ui.darkmode.chooser.LambdaAdapter
import app.ad.screen.LambdaDispatcher
import io.reactivex.Completable
import com.gojuno.koptional.Optional

/**
 * One callable per index, each a step of the presenter's pipelines. Any index above 6 runs the
 * state-relay branch.
 */
class SchemeActionFunction(
    val presenter: SchemePickerPresenter,
    val index: Int
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        when (index) {
            0 -> {
                // The cast only checks the argument type, and the value is unused.
                p0 as Unit
                val update = presenter.schemeRepository.observeSchemeList()
                return update.onErrorComplete()
            }

            1 -> {
                val arg0 = p0 as Optional<*>
                presenter.subscriptions.d(arg0)
                return Unit
            }

            2 -> {
                val arg0 = p0 as List<*>
                val presenter = this.presenter
                val relay = presenter.subscriptions
                // Each list is dispatched through ActionDispatcher variant 10, with presenter
                // passed in.
                val dispatcher = ActionDispatcher(arg0, 10, presenter)
                val mapper = FunctionWrapper(6, dispatcher)
                return relay.map(mapper)
            }

            3 -> {
                val arg0 = p0 as SearchState
                val stateAction = StateAction(8, arg0)
                val intent = Completable.fromAction(stateAction)
                val reducer = LambdaDispatcher(18, arg0)
                return presenter.bindIntent(intent, reducer)
            }

            4 -> {
                val arg0 = p0 as SchemeEntry
                val completable: Completable
                // Entries without a scheme run deferred action 5, and entries that already have
                // one return Xa.j_2.b.
                if (arg0.scheme == null) {
                    val action = DeferredAction(presenter, 5, arg0)
                    completable = Completable.fromAction(action)
                } else {
                    completable = Xa.j_2.b
                }
                return completable
            }

            5 -> {
                p0 as SchemeUpdateSession
                // The session is only type-checked, so any update session stops the manager.
                presenter.updateSessionsManager.stop()
                return Unit
            }

            6 -> {
                p0 as Unit
                val presenter = this.presenter
                val schemeEntries = presenter.schemeSelectionUseCase.schemeComponents
                val source = bb.E_2(schemeEntries)
                // Reuses this class with index 4 to handle each scheme entry.
                val entryHandler = SchemeActionFunction(presenter, 4)
                val adapter = LambdaAdapter(28, entryHandler)
                val completable: Completable = source.flatMapCompletable(adapter)
                val completion = PresenterAction(presenter, 0)
                return completable.d(Completable.fromAction(completion))
            }

            else -> {
                p0 as Unit
                val presenter = this.presenter
                val stateRelay = presenter.stateHolder.stateRelay as BehaviorRelay<*>
                val source = stateRelay.take(1)
                // Each state from the relay goes to index 3, which binds it as an intent.
                val stateHandler = SchemeActionFunction(presenter, 3)
                val adapter = LambdaAdapter(26, stateHandler)
                return source.switchMapCompletable(adapter)
            }
        }
    }
}
