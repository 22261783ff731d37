package app.intents

import builder.BuilderAction
import builder.RouteBuilderModel
import transforms.TransformFunction
import io.reactivex.Observable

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
            5 -> {
                val builderModel = target as RouteBuilderModel
                val changes: Observable<Any?> = builderModel.source.changes
                val mapper = A7.b_2(26)
                val mapped: Observable<Any?> = changes.map(mapper)
                val action = BuilderAction(builderModel, 5)
                M4.c_2.F(mapped.w(TransformFunction(27, action)))
            }
            // The kinds that nothing in the program creates stand in FeedValueSupplierUncreated.kt,
            // kind 0, whose creator (the promo feed's FeedActionFunction) is out of the build, in
            // FeedValueSupplierUnbuilt.kt; both out of the build.
            else -> throw IllegalArgumentException("No value of kind $kind")
        }
    }
}
