/*
 * Default factory for the fallback local; reading it with no owner provided throws
 * IllegalStateException.
 */
package ui.lifecycle

class MissingLifecycleOwner : () -> Nothing {
    override fun invoke(): Nothing {
        error("CompositionLocal LocalLifecycleOwner not present")
    }

    companion object {
        @JvmField
        val DEFAULT = MissingLifecycleOwner()
    }
}
