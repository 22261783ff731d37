package app.dispatch2

import io.reactivex.functions.Function
import com.google.firebase.crashlytics.FirebaseCrashlytics

import converters.GroupConverter
import converters.HeaderConverter
import converters.OptionsConverter

import errors.ExceptionHandler
import errors.ReportedException

// kind selects which factory, mapping or version lookup this instance performs
class ComponentFactory(@JvmField val kind: Int) : Function<Any, Any?>, ExceptionHandler {

    /**
     * Kinds 20 to 22 are the search screen's mappers, the only ones the program makes (kind 13 is
     * the start-up watchdog's handler). The other mappers (kinds 7-11, 16-19, 23-27) stand in
     * ComponentFactoryUncreated.kt and Firebase's component factory and version extractor, merged
     * here by R8, in ComponentFactoryMerged.kt, both out of the build; any other kind throws.
     */
    override fun apply(p0: Any): Any? = when (kind) {
        20 -> OptionsConverter.INSTANCE.invoke(p0)
        21 -> HeaderConverter.INSTANCE.invoke(p0)
        22 -> GroupConverter.INSTANCE.invoke(p0)
        else -> throw IllegalArgumentException("No mapper of kind $kind")
    }

    override fun handle(error: ReportedException) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }

}
