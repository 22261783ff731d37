package app.intents

import io.reactivex.Completable

/**
 * Builds the reactive source for one of the presenter's feed actions, picked by [kind].
 */
internal class FeedActionFunction(
    @JvmField val presenter: SchemePresenter,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * The kind picks one branch. Each branch casts input or presenter state to the type it
     * expects, and a wrong type throws ClassCastException. Any kind outside 0..12 runs the
     * icon-click branch at the end.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            2 -> {
                val presenter = this.presenter
                // Function kinds do not match runnable kinds. 2 runs runnable 2 (FROM), 3 runs 0
                // (TO), 4 runs 3 (banner), and the else branch runs 1 (icon click).
                val runnable = FeedActionRunnable(presenter, 2)
                return Completable.fromAction(runnable)
            }
            3 -> {
                val presenter = this.presenter
                val runnable = FeedActionRunnable(presenter, 0)
                return Completable.fromAction(runnable)
            }
            4 -> {
                val presenter = this.presenter
                val runnable = FeedActionRunnable(presenter, 3)
                return Completable.fromAction(runnable)
            }
            // Kinds 0, 1 and 5-12 read the first commit's presenter members that the presenter here
            // lacks; they stand in FeedActionFunctionUnbuilt.kt, out of the build.
            0, 1, in 5..12 -> throw IllegalArgumentException("No feed action of kind $kind")
            else -> {
                val presenter = this.presenter
                val runnable = FeedActionRunnable(presenter, 1)
                return Completable.fromAction(runnable)
            }
        }
    }
}
