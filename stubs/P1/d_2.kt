package P1

import app.dispatch.h_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Stand-in for androidx.datastore's preferences store (not served here), under the R8 name the
 * sign-in library reads: the preferences of this process, kept in memory; edits run one at a time,
 * each on a copy that replaces the preferences once the edit returns. Made over a file store
 * ([store], the program's data store `app/dispatch/I_2`, as `common/ServiceFactory` id 7 makes it),
 * the preferences are first read from it and each edit is written through it.
 */
class d_2() {

    private var store: h_2? = null

    constructor(store: h_2) : this() {
        this.store = store
        current = runBlocking { store.data.first() as b_2 }
    }

    private val mutex = Mutex()

    @Volatile
    private var current = b_2()

    /** The preferences as they stand. */
    fun data(): b_2 = current

    /** Runs [transform], a suspend block over the editable preferences (`(b_2, Continuation) -> Any?`). */
    suspend fun edit(transform: (Any?, Any?) -> Any?): b_2 = mutex.withLock {
        val copy = b_2(current.values.toMutableMap())
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> transform(copy, continuation) }
        store?.let { file -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> StoreWrites.update(file, { _: Any?, _: Any? -> copy }, continuation) } }
        current = copy
        copy
    }
}
