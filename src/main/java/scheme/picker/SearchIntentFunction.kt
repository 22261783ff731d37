/*
 * Turns the search field's edits into a stream of distinct Strings. The presenter switch-maps each
 * one into search, so text equal to the one before doesn't restart it.
 */
package scheme.picker

import com.jakewharton.rxbinding3.widget.textChanges
import kotlin.jvm.internal.FunctionReferenceImpl

object SearchIntentFunction : FunctionReferenceImpl(1, ScreenContract::class.java, "searchIntent", "searchIntent()Lio/reactivex/Observable;", 0), (ScreenContract) -> Any? {
    override fun invoke(p0: ScreenContract): Any {
        // The cast throws for any ScreenContract that isn't a SearchScreen.
        val textChanges = (p0 as SearchScreen).searchInput.textChanges()
        val toStringFunction = CharSequenceToStringFunction
        return textChanges.map(toStringFunction).distinctUntilChanged()
    }
}
