package app.dispatch2

import io.reactivex.functions.Function
import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.bindings.LanguageFactory
import app.bindings.StyleFactory
import app.metro.scheme2.StyleId
import app.parcel.LanguageCode

import errors.ExceptionHandler
import scheme.language.LanguageProperty
import errors.ReportedException

// kind selects which factory, mapping or version lookup this instance performs
class ComponentFactory(@JvmField val kind: Int) : Function<Any, Any?>, ExceptionHandler {

    /**
     * Kind 17 is the scheme language screen's: a clicked item's language (LanguageProperty). Kinds
     * 20 to 22 are the search screen's mappers (kind 13 is the start-up watchdog's handler): 20 and
     * 21 wrap the scheme's language and style in their holders, as the route card's LanguageFactory
     * and StyleFactory do. Kind 22 (the search graph's item factory, search.SearchItemFactoryProvider
     * of an older version whose graph is not in the tree) and the other mappers (kinds 7-11, 16, 18,
     * 19, 23-27) stand in ComponentFactoryUncreated.kt,
     * and Firebase's component factory and version extractor, merged here by R8, in
     * ComponentFactoryMerged.kt, both out of the build; any other kind throws. The search presenter
     * builds its rows itself and subscribes to nothing that kind 22 maps.
     */
    override fun apply(p0: Any): Any? = when (kind) {
        17 -> LanguageProperty.get(p0)
        20 -> LanguageFactory(p0 as LanguageCode)
        21 -> StyleFactory(p0 as StyleId)
        else -> throw IllegalArgumentException("No mapper of kind $kind")
    }

    override fun handle(error: ReportedException) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }

}
