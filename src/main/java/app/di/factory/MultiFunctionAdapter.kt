package app.di.factory

import app.ad.screen.LambdaDispatcher
import io.reactivex.functions.Function

/**
 * One adapter serves many callback interfaces; the program makes kind 27, the notifications
 * switch's mapping through its LambdaDispatcher. The other kinds stand in
 * MultiFunctionAdapterMerged.kt, out of the build.
 */
class MultiFunctionAdapter(
    private val kind: Int,
    private val target: Any,
) : Function<Any, Any?> {

    override fun apply(o: Any): Any? = (target as LambdaDispatcher).invoke(o)
}
