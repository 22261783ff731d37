package app.dispatch

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * What the store's init tasks are given to change the value read before anyone sees it (the store's
 * read, I_2.d, keeps it in its frame y_2). A changed value is written at once.
 */
class A_2(
    private val lock: Mutex,
    private val initData: Ref.ObjectRef<Any?>,
    private val done: Ref.BooleanRef,
    private val store: I_2
) {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any? = lock.withLock {
        check(!done.element) { "InitializerApi.updateData should not be called after initialization is complete." }
        val newData = transform(initData.element)
        if (newData != initData.element) {
            store.j(newData)
            initData.element = newData
        }
        initData.element
    }
}
