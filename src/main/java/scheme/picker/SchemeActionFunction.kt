package scheme.picker

import com.jakewharton.rxrelay2.BehaviorRelay
import app.dispatch5.ActionDispatcher
import app.dispatch4.DeferredAction
import app.metro.scheme2.SchemeEntry
import app.scheme3.SchemeUpdateSession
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
                // The repository loads its list again; the presenter's schemeList hands it on.
                val update = presenter.schemeRepository.observeSchemeList()
                return update.ignoreElements().onErrorComplete()
            }

            1 -> {
                val arg0 = p0 as Optional<*>
                presenter.subscriptions.accept(arg0)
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
                // The city of the state's input is asked for: the screen says the request is sent.
                val arg0 = p0 as SearchState
                return Completable.fromAction { presenter.state.accept(RequestSentState(arg0.input)) }
            }

            4 -> {
                val arg0 = p0 as SchemeEntry
                val completable: Completable
                // Entries without a scheme run deferred action 5 (request its download), and entries
                // that already have one complete at once.
                if (arg0.scheme == null) {
                    val action = DeferredAction(presenter, 5, arg0)
                    completable = Completable.fromAction(action)
                } else {
                    completable = Completable.complete()
                }
                return completable
            }

            5 -> {
                p0 as SchemeUpdateSession
                // The session is only type-checked, so any update session stops the manager.
                presenter.updateSessionsManager.reset()
                return Unit
            }

            6 -> {
                p0 as Unit
                val presenter = this.presenter
                val schemeEntries = presenter.schemeSelectionUseCase.schemeComponents
                // The entry in use now: a scheme still without its data gets it requested.
                val source = schemeEntries.take(1)
                // Reuses this class with index 4 to handle each scheme entry.
                val entryHandler = SchemeActionFunction(presenter, 4)
                val completable: Completable = source.flatMapCompletable { entryHandler(it) as Completable }
                // Then the picker is left.
                return completable.andThen(Completable.fromAction { presenter.navigator.goBack() })
            }

            else -> {
                p0 as Unit
                val presenter = this.presenter
                val stateRelay = presenter.state as BehaviorRelay<*>
                val source = stateRelay.take(1)
                // Each state from the relay goes to index 3, which binds it as an intent.
                val stateHandler = SchemeActionFunction(presenter, 3)
                return source.switchMapCompletable { stateHandler(it) as Completable }
            }
        }
    }
}
