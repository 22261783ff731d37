// The mappers of app.dispatch2.ComponentFactory that nothing in the program makes (kinds 7-11,
// 16, 18, 19, 23-26 and the TextConverter fall-through, here 27) and its pair mapper, which no made kind
// uses; their function objects are missing from the tree. Kind 22, which the search presenter makes
// but never subscribes to, is the older version's search item factory, whose graph
// (di.SearchItemComponent) is not in the tree. R8 merged them into the class; this stays out of
// the build (README, "Files out of the build").
package app.dispatch2

import accessors.MetaAccessor
import adapters.MaybeAdapter
import adapters.QueryAdapter
import android.content.Context
import bindings.SourceBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import components.InstanceFactory
import components.Qualifier
import container.ComponentContainer
import converters.DetailConverter
import converters.ItemConverter
import converters.LayerConverter
import converters.ModelConverter
import converters.TextConverter
import errors.ExceptionHandler
import errors.ReportedException
import functions.BiMapper
import functions.Mapper
import params.MapBuilder
import readers.RefReader
import readers.TextReader
import selectors.RefSelector
import tuples.Entry
import di.SearchItemComponent
import search.SearchItemFactoryProvider

internal fun uncreatedMapper(kind: Int, p0: Any): Any? = when (kind) {
        7 -> SourceBinding.INSTANCE.invoke(p0)
        8 -> QueryAdapter.INSTANCE.invoke(p0)
        9 -> MaybeAdapter.INSTANCE.invoke(p0)
        10 -> MetaAccessor.INSTANCE.get(p0)
        11 -> RefSelector.INSTANCE.get(p0)
        16 -> MapBuilder.INSTANCE.invoke(p0)
        18 -> RefReader.INSTANCE.get(p0)
        19 -> TextReader.INSTANCE.invoke(p0)
        22 -> SearchItemFactoryProvider(p0 as SearchItemComponent)
        23 -> ItemConverter.INSTANCE.invoke(p0)
        24 -> ModelConverter.INSTANCE.invoke(p0)
        25 -> DetailConverter.INSTANCE.invoke(p0)
        26 -> LayerConverter.INSTANCE.invoke(p0)
        27 -> TextConverter.INSTANCE.invoke(p0)
        else -> null
}

// The pair mapper (BiMapper) as it stood in the class:
internal object UncreatedPairMapper {
    /**
     * entry must be an Entry or this throws ClassCastException. The result pairs the scheme with
     * the entry's value.
     */
    fun apply(scheme: Any, entry: Any): Any {
        val info = (entry as Entry).value()
        return core.Pair(scheme, info)
    }
}
