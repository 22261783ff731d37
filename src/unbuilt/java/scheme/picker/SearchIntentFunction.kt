package scheme.picker

import functions.FunctionConstants
import kotlin.jvm.internal.FunctionReferenceImpl
import mappers.IndexedMapper
import operators.ObservableOperator
import textwatch.TextObservables

/**
 * Function reference passed to intent() in bind(); it maps a ScreenContract to the text-change
 * stream of its search input.
 */
object SearchIntentFunction : FunctionReferenceImpl(1, ScreenContract::class.java, "searchIntent", "searchIntent()Lio/reactivex/Observable;", 0), (ScreenContract) -> Any {
    override fun invoke(p0: ScreenContract): Any {
        // Throws ClassCastException unless the contract is a SearchScreen.
        val textChanges = TextObservables.textChanges((p0 as SearchScreen).getSearchInput2())
        val toStringFunction = CharSequenceToStringFunction
        val textMapper = IndexedMapper(19)
        val mappedText = ObservableOperator(textChanges, textMapper, 4)
        val identity = FunctionConstants.IDENTITY
        return ObservableOperator(mappedText, identity, 0)
    }
}
