package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

/**
 * The values of [source], each first handed to [action] (a suspend `(value) -> Unit`), as kotlinx's
 * `onEach` (R8's merged flow operator). Its users make kind 4 alone.
 */
class SlothFlowCollector(
    private val source: Flow<Any?>,
    private val action: Any,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.onEach(action as suspend (Any?) -> Unit).collect(collector)
    }
}
