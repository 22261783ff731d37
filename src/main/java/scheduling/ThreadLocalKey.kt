/*
 * Keys that wrap the same ThreadLocal instance are equal, as a data class.
 */
package scheduling

import kotlin.coroutines.CoroutineContext

internal data class ThreadLocalKey(val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<CoroutineContext.Element>
