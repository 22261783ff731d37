// SchemeFunctionAdapter's apply and test kinds: each hands its input to one of the R8-merged
// lambdas of the first commit's scheme screen presenter (MappingFunctions, SchemeActions,
// SchemeFunctions, SourceFunctions, SchemeFunctionDispatcher), which read that presenter's members
// (its list store, repository, camera, view state, ...) that the presenter in the build lacks; only
// merged kinds out of the build make them (metro/surface/FunctionRefDispatcherUncreated.kt,
// app/di/MultiTaskCallableUncreated.kt). They stay out of the build (README, "Files out of the
// build"); the class with its insets listener is in it.
package app.scheme5

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.mapping.MappingFunctions
import app.metro.scheme2.SchemeResult
import app.scheme2.SchemeFunctions
import app.schemeactions.SchemeActions
import app.sources.SourceFunctions
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.ObservableSource
import io.reactivex.CompletableSource
import com.gojuno.koptional.Optional

internal class SchemeFunctionAdapterUncreated(
    @JvmField val kind: Int,
    @JvmField val delegate: Any,
) : Function<Any?, Any?>, Predicate<Any?> {

    /**
     * Kinds 3 and 8 are predicate-only. Here they, kind 13 and every unlisted kind fall to the
     * else branch, which needs a SchemeFunctionDispatcher delegate.
     */
    override fun apply(p0: Any?): Any? = when (kind) {
        0 -> (delegate as MappingFunctions).invoke(p0) as SchemeResult
        1 -> (delegate as MappingFunctions).invoke(p0) as Na.h_2
        2 -> (delegate as MappingFunctions).invoke(p0) as CompletableSource
        4 -> (delegate as MappingFunctions).invoke(p0) as SchemeResult
        5 -> (delegate as MappingFunctions).invoke(p0) as SchemeResult
        6 -> (delegate as MappingFunctions).invoke(p0) as Na.h_2
        7 -> (delegate as MappingFunctions).invoke(p0) as CompletableSource
        9 -> (delegate as SchemeFunctionDispatcher).invoke(p0) as CompletableSource
        10 -> (delegate as SchemeActions).invoke(p0) as Optional<*>
        11 -> (delegate as SchemeFunctionDispatcher).invoke(p0) as CompletableSource
        12 -> (delegate as SchemeActions).invoke(p0)
        14 -> (delegate as SchemeFunctionDispatcher).invoke(p0) as CompletableSource
        15 -> (delegate as MappingFunctions).invoke(p0) as CompletableSource
        16 -> (delegate as SchemeFunctions).invoke(p0) as Na.h_2
        17 -> (delegate as SourceFunctions).invoke(p0) as CompletableSource
        18 -> (delegate as SourceFunctions).invoke(p0) as CompletableSource
        else -> (delegate as SchemeFunctionDispatcher).invoke(p0) as ObservableSource<Any?>
    }

    /**
     * The else branch needs a dispatcher kind that yields a Boolean, such as 5 or 9.
     */
    override fun test(p0: Any?): Boolean = when (kind) {
        3 -> (delegate as SchemeActions).invoke(p0) as Boolean
        8 -> (delegate as SchemeActions).invoke(p0) as Boolean
        else -> (delegate as SchemeFunctionDispatcher).invoke(p0) as Boolean
    }
}
