package metro.surface

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * R8-merged lambda over a block, [kind] picking the stream it makes for each state value
 * (FlowOperators): 1 a completable that runs [block], 2 an observable of its result.
 */
class QueryHost(private val kind: Int, private val block: () -> Any?) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> Completable.fromCallable { block() }
        2 -> Observable.fromCallable { block() }
        else -> throw IllegalArgumentException("No query host of kind $kind")
    }
}
