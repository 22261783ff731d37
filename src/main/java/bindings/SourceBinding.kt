package bindings

import io.reactivex.Observable

/** ComponentFactory 7's function reference: binds a value as a one-item source. */
class SourceBinding private constructor() : (Any) -> Observable<Any> {
    override fun invoke(p1: Any): Observable<Any> = Observable.just(p1)

    companion object {
        @JvmField val INSTANCE = SourceBinding()
    }
}
