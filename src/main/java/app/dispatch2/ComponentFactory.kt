package app.dispatch2

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.bindings.LanguageFactory
import app.bindings.StyleFactory
import app.metro.scheme2.StyleId
import app.parcel.LanguageCode

import accessors.MetaAccessor
import adapters.MaybeAdapter
import adapters.QueryAdapter
import bindings.SourceBinding
import converters.DetailConverter
import converters.ItemConverter
import converters.LayerConverter
import converters.ModelConverter
import converters.TextConverter
import di.SearchItemComponent
import errors.ExceptionHandler
import params.MapBuilder
import readers.RefReader
import readers.TextReader
import search.SearchItemFactoryProvider
import selectors.RefSelector
import scheme.language.LanguageProperty
import errors.ReportedException

// kind selects which factory, mapping or version lookup this instance performs
class ComponentFactory(@JvmField val kind: Int) : Function<Any, Any?>, BiFunction<Any, Any, Any>, ExceptionHandler {

    /**
     * Kind 17 is the scheme language screen's: a clicked item's language (LanguageProperty). Kinds
     * 20 to 22 are the search screen's mappers (kind 13 is the start-up watchdog's handler): 20 and
     * 21 wrap the scheme's language and style in their holders, as the route card's LanguageFactory
     * and StyleFactory do, and 22 makes the search rows' item factory from the graph the search's
     * combiner joins. Kinds 7-11, 16, 18, 19 and 23-26 pick a specific function reference; any
     * other kind falls back to TextConverter. Firebase's component factory and version extractor,
     * merged here by R8, stand in ComponentFactoryMerged.kt (a served library's copy, out of the
     * build).
     */
    override fun apply(p0: Any): Any? = when (kind) {
        7 -> SourceBinding.INSTANCE.invoke(p0)
        8 -> QueryAdapter.INSTANCE.invoke(p0)
        9 -> MaybeAdapter.INSTANCE.invoke(p0)
        10 -> MetaAccessor.INSTANCE.get(p0)
        11 -> RefSelector.INSTANCE.get(p0)
        16 -> MapBuilder.INSTANCE.invoke(p0)
        17 -> LanguageProperty.get(p0)
        18 -> RefReader.INSTANCE.get(p0)
        19 -> TextReader.INSTANCE.invoke(p0)
        20 -> LanguageFactory(p0 as LanguageCode)
        21 -> StyleFactory(p0 as StyleId)
        22 -> SearchItemFactoryProvider(p0 as SearchItemComponent)
        23 -> ItemConverter.INSTANCE.invoke(p0)
        24 -> ModelConverter.INSTANCE.invoke(p0)
        25 -> DetailConverter.INSTANCE.invoke(p0)
        26 -> LayerConverter.INSTANCE.invoke(p0)
        else -> TextConverter.INSTANCE.invoke(p0)
    }

    /**
     * entry must be a Map.Entry or this throws ClassCastException. The result pairs the scheme with
     * the entry's value.
     */
    override fun apply(scheme: Any, entry: Any): Any {
        val info = (entry as Map.Entry<*, *>).value
        return Pair(scheme, info)
    }

    override fun handle(error: ReportedException) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }

}
