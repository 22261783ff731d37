package delegate

import android.os.Bundle

/**
 * Stand-in for the slab library's slab delegate (served by no registry): a screen piece over a
 * [ui], started with its arguments and told its host's lifecycle.
 */
abstract class ItemDelegate {
    abstract val ui: Any

    /** Starts the piece with [args]; what it returns is the piece's own. */
    abstract fun onStart(args: Any?, context: ItemContext?): Any

    open fun onResume() = Unit

    open fun onPause() = Unit

    open fun onDestroy() = Unit

    open fun onRestoreInstanceState(savedInstanceState: Bundle?) = Unit

    open fun onSaveInstanceState(outState: Bundle?) = Unit
}
