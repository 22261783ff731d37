package app.dispatch4

import app.binding.BindScope
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables

/**
 * A screen's presenter: holds the screen state [S], renders it on the bound view and turns the
 * view's intents into state changes and actions.
 *
 * While a view is bound ([attachView] until the fragment's onDestroyView), [bind] runs once and
 * its subscriptions live in [viewDisposables]; the rendering of states lives in
 * [stateDisposables]. [disposables] holds what outlives a view, up to [disposeSubscriptions].
 */
abstract class BasePresenter<S : Any>(initialState: S) {
    val state: BehaviorRelay<S> = BehaviorRelay.createDefault(initialState)

    /** Events of the view: [ViewEvent]s. */
    val intents: PublishRelay<Any> = PublishRelay.create()

    var view: Binder2<S>? = null

    val viewDisposables = CompositeDisposable()
    val stateDisposables = CompositeDisposable()
    val disposables = CompositeDisposable()

    val currentState: S
        get() = state.value!!

    /** Subscribes the presenter's streams; [intent] reads the bound view's intents. */
    protected open fun bind(scope: BindScope) {}

    /**
     * Binds [view]: runs [bind], renders each state and tells [intents] VIEW_ATTACHED. Clearing
     * [viewDisposables] detaches the view, tells [intents] VIEW_DETACHED and only then ends the
     * subscriptions that [bind] made, so they see the detach.
     */
    fun attachView(view: Binder2<S>) {
        this.view = view
        val bound = CompositeDisposable()
        bind(BindScope(bound))
        viewDisposables.add(Disposables.fromAction {
            view.detach()
            intents.accept(ViewEvent.VIEW_DETACHED)
            bound.dispose()
        })
        stateDisposables.add(state.subscribe { view.render(it) })
        intents.accept(ViewEvent.VIEW_ATTACHED)
    }

    /**
     * The intents that [selector] takes from the bound view, typed as the screen's own view
     * interface; nothing while no view is bound.
     */
    fun <T> intent(selector: (Nothing) -> Observable<out T>): Observable<T> =
        Observable.defer {
            val view = view ?: return@defer Observable.never<T>()
            @Suppress("UNCHECKED_CAST")
            (selector as (Any) -> Observable<T>)(view)
        }

    /**
     * [stream] with each of its values folded into the state by [reducer] (state, value -> state);
     * it runs once subscribed, as when a [bind] adds it to its scope.
     */
    @Suppress("UNCHECKED_CAST")
    fun withState(stream: Observable<out Any>, reducer: (Any?, Any?) -> Any?): Observable<out Any> =
        stream.doOnNext { value -> updateState { reducer(it, value) as S } }

    fun updateState(reducer: (S) -> S) {
        state.accept(reducer(currentState))
    }

    fun disposeSubscriptions() {
        disposables.clear()
    }
}
