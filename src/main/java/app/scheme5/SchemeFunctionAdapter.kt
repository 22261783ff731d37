/*
 * Lets integer-tagged delegates be handed to RxJava operators and to the insets callback. A caller
 * builds one adapter from a kind and a delegate, and whichever interface method runs then switches
 * on kind.
 */
package app.scheme5

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.external.StateMapper as SchemeActions
import app.mapping.MappingFunctions
import app.metro.scheme2.SchemeResult
import app.scheme2.SchemeFunctions
import app.sources.SourceFunctions
import com.gojuno.koptional.Optional
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Adapts a delegate to the RxJava Function and Predicate interfaces and to the insets listener
 * (the scheme view's insets, kept by its presenter for the focus rect). `kind` picks both the
 * delegate cast and the result cast, so a mismatch throws ClassCastException.
 */
class SchemeFunctionAdapter(
    @JvmField val kind: Int,
    @JvmField val delegate: Any,
) : Function<Any?, Any?>, Predicate<Any?>, OnApplyWindowInsetsListener {

    /**
     * Forwards p0 to the delegate and casts the result to the type the calling operator needs. For
     * example, kind 1 yields a Maybe and kind 12 is returned uncast. Any kind without a branch,
     * such as 3, 8 or 13, needs a SchemeFunctionDispatcher that returns an ObservableSource.
     */
    override fun apply(p0: Any): Any? = when (kind) {
        0 -> (delegate as MappingFunctions).invoke(p0) as SchemeResult
        1 -> (delegate as MappingFunctions).invoke(p0) as Maybe<*>
        2 -> (delegate as MappingFunctions).invoke(p0) as CompletableSource
        4 -> (delegate as MappingFunctions).invoke(p0) as SchemeResult
        5 -> (delegate as MappingFunctions).invoke(p0) as SchemeResult
        6 -> (delegate as MappingFunctions).invoke(p0) as Maybe<*>
        7 -> (delegate as MappingFunctions).invoke(p0) as CompletableSource
        9 -> (delegate as SchemeFunctionDispatcher).invoke(p0) as CompletableSource
        10 -> (delegate as SchemeActions).invoke(p0) as Optional<*>
        11 -> (delegate as SchemeFunctionDispatcher).invoke(p0) as CompletableSource
        12 -> (delegate as SchemeActions).invoke(p0)
        14 -> (delegate as SchemeFunctionDispatcher).invoke(p0) as CompletableSource
        15 -> (delegate as MappingFunctions).invoke(p0) as CompletableSource
        16 -> (delegate as SchemeFunctions).invoke(p0) as Maybe<*>
        17 -> (delegate as SourceFunctions).invoke(p0) as CompletableSource
        18 -> (delegate as SourceFunctions).invoke(p0) as CompletableSource
        else -> (delegate as SchemeFunctionDispatcher).invoke(p0) as ObservableSource<Any?>
    }

    /**
     * Ignores kind. The delegate must be a SchemeViewPresenter, and the insets are stored there
     * and returned unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        (delegate as SchemeViewPresenter).focusInsets = insets
        return insets
    }

    /**
     * Kinds 3 and 8 read a Boolean from a SchemeActions delegate. Every other kind calls a
     * SchemeFunctionDispatcher, whose kinds 5 and 9 return Booleans.
     */
    override fun test(p0: Any): Boolean = when (kind) {
        3 -> (delegate as SchemeActions).invoke(p0) as Boolean
        8 -> (delegate as SchemeActions).invoke(p0) as Boolean
        else -> (delegate as SchemeFunctionDispatcher).invoke(p0) as Boolean
    }
}
