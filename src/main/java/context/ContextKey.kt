package context

import kotlin.coroutines.CoroutineContext

/** A coroutine context's key (scheduling.ThreadLocalKey is one). */
typealias ContextKey = CoroutineContext.Key<CoroutineContext.Element>
