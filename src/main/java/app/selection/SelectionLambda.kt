package app.selection

import app.metro.scheme2.SchemeId
import app.scheme2.SchemeSelector
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * R8-merged lambdas of the scheme selection; [kind] picks the body. 28 (ActionDispatcher 2): each
 * chosen scheme id switches to that scheme as the selector's repository loads it.
 */
class SelectionLambda(@JvmField val kind: Int, @JvmField val owner: Any) : Function<Any?, ObservableSource<*>> {
    override fun apply(value: Any): ObservableSource<*> = when (kind) {
        28 -> (owner as SchemeSelector).observeScheme(value as SchemeId)
        else -> throw IllegalArgumentException("No selection lambda $kind")
    }
}
