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

// kind selects which factory, mapping or version lookup this instance performs
class ComponentFactory(@JvmField val kind: Int) : InstanceFactory, Mapper, BiMapper, ExceptionHandler, VersionExtractor {

    /**
     * Kinds 7 to 26 pick a specific mapper. Any other kind, including the unlisted 12 to 15, falls
     * back to TextConverter.
     */
    override fun apply(p0: Any): Any? = when (kind) {
        7 -> SourceBinding.INSTANCE.invoke(p0)
        8 -> QueryAdapter.INSTANCE.invoke(p0)
        9 -> MaybeAdapter.INSTANCE.invoke(p0)
        10 -> MetaAccessor.INSTANCE.get(p0)
        11 -> RefSelector.INSTANCE.get(p0)
        16 -> MapBuilder.INSTANCE.invoke(p0)
        17 -> StateLookup.INSTANCE.get(p0)
        18 -> RefReader.INSTANCE.get(p0)
        19 -> TextReader.INSTANCE.invoke(p0)
        20 -> OptionsConverter.INSTANCE.invoke(p0)
        21 -> HeaderConverter.INSTANCE.invoke(p0)
        22 -> GroupConverter.INSTANCE.invoke(p0)
        23 -> ItemConverter.INSTANCE.invoke(p0)
        24 -> ModelConverter.INSTANCE.invoke(p0)
        25 -> DetailConverter.INSTANCE.invoke(p0)
        26 -> LayerConverter.INSTANCE.invoke(p0)
        else -> TextConverter.INSTANCE.invoke(p0)
    }

    /**
     * entry must be an Entry or this throws ClassCastException. The result pairs the scheme with
     * the entry's value.
     */
    override fun apply(scheme: Any, entry: Any): Any {
        val info = (entry as Entry).value()
        return core.Pair(scheme, info)
    }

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

    override fun handle(error: ReportedException) {
        FirebaseCrashlytics.getInstance().recordException(error)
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
