package app.scheme5

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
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
     * Its kinds (each a merged lambda of the first commit's scheme presenter, which only kinds out
     * of the build make) stand in SchemeFunctionAdapterUncreated.kt, out of the build.
     */
    override fun apply(p0: Any): Any? = throw IllegalArgumentException("No kind $kind")

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        (delegate as SchemeViewPresenter).focusInsets = insets
        return insets
    }

    override fun test(p0: Any): Boolean = throw IllegalArgumentException("No kind $kind")
}
