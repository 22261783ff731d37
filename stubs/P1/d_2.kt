package P1

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Stand-in for androidx.datastore's preferences store (not served here), under the R8 name the
 * sign-in library reads: the preferences of this process, kept in memory; edits run one at a time,
 * each on a copy that replaces the preferences once the edit returns.
 */
class d_2 {

    private val mutex = Mutex()

    @Volatile
    private var current = b_2()

    /** The preferences as they stand. */
    fun data(): b_2 = current

    /** Runs [transform], a suspend block over the editable preferences (`(b_2, Continuation) -> Any?`). */
    suspend fun edit(transform: (Any?, Any?) -> Any?): b_2 = mutex.withLock {
        val copy = b_2(current.values.toMutableMap())
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> transform(copy, continuation) }
        current = copy
        copy
    }
}
