package searchprompt

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * A step over a scheme's search prompt as an Rx function of [function]; [kind] 2 (PanelAction 0)
 * gives the stream that the function makes of the prompt.
 */
class SearchPromptFunction(private val kind: Int, private val function: (Any?) -> Any?) :
    Function<Any, ObservableSource<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(prompt: Any): ObservableSource<Any> = when (kind) {
        2 -> function(prompt) as ObservableSource<Any>
        else -> throw IllegalArgumentException("No search prompt function of kind $kind")
    }
}
