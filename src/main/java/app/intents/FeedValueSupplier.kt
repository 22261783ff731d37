package app.intents

import io.reactivex.Observable
import search.SearchPresenter

/**
 * Supplies a value derived from [target], picked by [kind].
 */
class FeedValueSupplier(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : () -> Any? {

    /**
     * Each kind casts target to its own type, so a mismatch throws ClassCastException. A kind
     * that no branch holds throws IllegalArgumentException.
     */
    override fun invoke(): Any? {
        val target = this.target
        return when (kind) {
            // The search presenter's state changes (its only maker is SearchPresenter's debounce
            // source, whose first value starts the search of picked rows).
            5 -> {
                val builderModel = target as SearchPresenter
                val changes: Observable<*> = builderModel.state.hide()
                changes
            }
            // The target is returned unchanged.
            13 -> target
            // The kinds that nothing in the program creates stand in FeedValueSupplierUncreated.kt,
            // kind 0, whose creator (FeedActionFunction 5) is out of the build, in
            // FeedValueSupplierUnbuilt.kt; both out of the build.
            else -> throw IllegalArgumentException("No value of kind $kind")
        }
    }
}
