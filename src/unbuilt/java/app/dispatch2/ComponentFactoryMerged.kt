// Firebase's own component factory (kinds 0-5: the sessions registrar's components and the
// library version publisher) and library version extractor (kind 28 and the rest) that R8 merged
// into app.dispatch2.ComponentFactory. The library keeps them; nothing in the program makes these
// kinds, so this stays out of the build (README, "Files out of the build").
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
import converters.GroupConverter
import converters.HeaderConverter
import converters.ItemConverter
import converters.LayerConverter
import converters.ModelConverter
import converters.OptionsConverter
import converters.TextConverter
import errors.ExceptionHandler
import errors.ReportedException
import functions.BiMapper
import functions.Mapper
import lookups.StateLookup
import params.MapBuilder
import readers.RefReader
import readers.TextReader
import selectors.RefSelector
import tuples.Entry

internal class ComponentFactoryMerged(@JvmField val kind: Int) : InstanceFactory, VersionExtractor {
    /**
     * Kind 28 reports targetSdkVersion and every other kind minSdkVersion. When applicationInfo is
     * null, the result is an empty string.
     */
    override fun extract(context: Context): String = when (kind) {
        28 -> context.applicationInfo?.let {
            it.targetSdkVersion.toString()
        } ?: ""
        else -> context.applicationInfo?.let {
            it.minSdkVersion.toString()
        } ?: ""
    }

    /**
     * Kind 0 builds a VersionPublisher. Kinds 1 to 5 and every other kind delegate to different
     * FirebaseSessionsRegistrar functions.
     */
    override fun create(container: ComponentContainer): Any = when (kind) {
        0 -> {
            val set = container.setOf(Qualifier.of(VersionEntry::class.java))
            // the shared registry is created once, under the class lock
            val registry = VersionRegistry.instance ?: synchronized(VersionRegistry::class.java) {
                // The second read inside the lock stops two threads that both saw null from each
                // creating a registry.
                VersionRegistry.instance ?: VersionRegistry(0, 0.toByte()).also { VersionRegistry.instance = it }
            }
            VersionPublisher(set, registry)
        }
        1 -> FirebaseSessionsRegistrar.f(container)
        2 -> FirebaseSessionsRegistrar.e(container)
        3 -> FirebaseSessionsRegistrar.d(container)
        4 -> FirebaseSessionsRegistrar.c(container)
        5 -> FirebaseSessionsRegistrar.a(container)
        else -> FirebaseSessionsRegistrar.b(container)
    }
}
