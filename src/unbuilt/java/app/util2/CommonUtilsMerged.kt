// Library helpers that R8 merged into CommonUtils (CommonUtils.kt): kotlin-reflect metadata
// readers, Guava's future helper and tracing (served libraries' code; the build has each once), and
// the maker's metrics ("pulse") and layout SDK (DivKit transitions) internals, which the build
// replaces by stubs/ (the promo card mappers went to mappers/PromoMappers.kt; the sign-in environment
// mappers, the SSO checks isSsoConfigured and isSsoTrusted and the EBS result's valueOrNull are in the
// class) (README, "Files out of the build").
package app.util2

import app.util2.CommonUtils.Companion.toCoreEnvironment

import adapters.MaybeObserverAdapter
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Trace
import android.util.TypedValue
import android.view.View
import animations.AnimationKind
import animations.AnimationSpec
import calendar.Month
import calendar.Years
import io.reactivex.internal.functions.ObjectHelper
import classes.ClassNode
import collectors.OverrideCollector
import colors.PackedColor
import com.yandex.metrokit.ImageData
import com.yandex.metrokit.L10nManager
import com.yandex.metrokit.ads.features.FieldCodeValue
import com.yandex.metrokit.ads.features.FieldFeedback
import com.yandex.metrokit.ads.features.FieldLink
import com.yandex.metrokit.ads.features.FieldPhone
import com.yandex.metrokit.ads.features.FieldSharing
import com.yandex.metrokit.ads.features.FieldTerms
import com.yandex.metrokit.ads.features.PromoCardInfoComprehensive
import com.yandex.metrokit.ads.features.PromoId
import com.yandex.metrokit.ads.features.PromoSummary
import defaults.LoaderDefaults
import descriptors.ConstructorNode
import descriptors.FunctionNode
import descriptors.NamedNode
import descriptors.ParameterNode
import disposables.EmptyHandle
import drawables.DrawableManager
import entries.Entry
import entries.EntryBuilder
import errors.InvalidValueException
import expressions.Expression
import expressions.ExpressionResolver
import extensionkeys.ExtensionKey
import extensions.ExtensionReader
import fatal.FatalErrors
import functions.Mapper
import futures.ListenerNode
import futures.SettableResult
import futures.WaiterNode
import guard.CrashGuard
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.UnknownHostException
import java.util.AbstractCollection
import java.util.concurrent.Callable
import javaclasses.JavaClassNode
import javareporting.JavaErrorSink
import jvmsignatures.FieldSignature
import jvmsignatures.JvmSignatureUtil
import app.layout.ConstraintHostLayout
import lazyannotations.LazyAnnotations
import lazyfactory.LazyValues
import listutils.CollectionUtils
import listutils.EmptyItemList
import loader.BuilderLazyInit
import loader.ComponentSet
import loader.DefaultLazyInit
import loader.Loader
import loading.LoaderBuilder
import membersignatures.MemberSignature
import app.parcel.ImageHandle as ImageRef
import metro.LocalizedText
import monthlookup.MonthLookup
import naming.MemberName
import nametable.NameTable
import options.LoaderOptions
import overrides.OverrideResolver
import owners.AnnotationsOwner
import promo.PromoCardInfo as PromoCard
import promo.FieldCodeValue2 as PromoCode
import promo.FieldFeedback2 as PromoFeedback
import promo.PromoSummary2 as PromoHeader
import promo.PromoId2 as PromoKey
import promo.FieldLink2 as PromoLink
import promo.FieldPhone2 as PromoPhone
import promo.FieldSharing2 as PromoSharing
import promo.FieldTerms2 as PromoTerms
import proto.PropertyProto
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import reactive.MaybeValueSource
import reactive.ValueObserver
import reporting.ErrorSink
import resolve.ResolveContext
import scopes.NameScope
import signatureconv.SignatureConverter
import signatures.MethodSignature
import signatures.PropertySignature
import signatures.SignatureExtensions
import streams.StreamUtils
import strings.StringWrap
import tasks.ScheduledTask
import tasks.TaskLane
import tasks.TaskScheduler
import text.StringBuilders
import threads.MainThread
import tracing.TraceApi29
import transitions.FadeTransition
import transitions.ScaleTransition
import transitions.SlideTransition
import transitions.Transition

abstract class CommonUtilsMerged {

    abstract fun putNext(waiter: WaiterNode?, next: WaiterNode?)

    abstract fun putThread(waiter: WaiterNode?, thread: Thread?)

    abstract fun casListeners(future: SettableResult?, expect: ListenerNode?, update: ListenerNode?): Boolean

    abstract fun casValue(future: SettableResult?, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(future: SettableResult?, expect: WaiterNode?, update: WaiterNode?): Boolean

    companion object {
        /**
         * Filled in by isTraceEnabled together with isTagEnabledMethod.
         */
        @JvmField
        var traceTagAppValue: Long = 0

        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var sdkTagMethod: Method? = null

        @JvmField
        var sdkTagCheckMethod: Method? = null

        @JvmStatic
        fun persistEventMap(eventsToPersist: KeyedStore) {
            synchronized(CommonUtils::class.java) {
                if (CrashGuard.isDisabled(CommonUtils::class.java)) return
                try {
                    // loadPersistedEvents deletes the file as it reads, so the merged events exist
                    // only in memory until savePersistedEvents writes them back. Both steps run
                    // under the same class lock, which loadPersistedEvents takes again
                    // reentrantly, so no other persist call can interleave. A null result fails
                    // here and is reported below.
                    val persistedEvents: PersistedEvents = loadPersistedEvents()!!
                    for (key in eventsToPersist.keys() as Set<EventKey>) {
                        // A key without a value aborts the whole batch. The exception is reported
                        // below and nothing is written back.
                        val sessionEvents = eventsToPersist.valueFor(key) as SessionEvents?
                            ?: throw IllegalStateException("Required value was null.")
                        persistedEvents.addEvents(key, sessionEvents.events())
                    }
                    savePersistedEvents(persistedEvents)
                } catch (t: Throwable) {
                    CrashGuard.report(t, CommonUtils::class.java)
                }
            }
        }

        @JvmStatic
        fun persistEvent(key: EventKey, sessionEvents: SessionEvents) {
            synchronized(CommonUtils::class.java) {
                if (CrashGuard.isDisabled(CommonUtils::class.java)) return
                try {
                    val persistedEvents: PersistedEvents = loadPersistedEvents()!!
                    persistedEvents.addEvents(key, sessionEvents.events())
                    savePersistedEvents(persistedEvents)
                } catch (t: Throwable) {
                    CrashGuard.report(t, CommonUtils::class.java)
                }
            }
        }

        @JvmStatic
        fun applyEach(builder: EntryBuilder, list: ArrayList<Entry>) {
            for (element in list) {
                builder.removeItem(element)
            }
        }

        // Reads the stored events and always deletes the file afterwards
        @JvmStatic
        fun loadPersistedEvents(): PersistedEvents? {
            synchronized(CommonUtils::class.java) {
                if (CrashGuard.isDisabled(CommonUtils::class.java)) return null
                try {
                    val context: Context = com.facebook.t_2.b()
                    var ois: ObjectInputStream? = null
                    var persistedEvents: PersistedEvents? = null
                    try {
                        ois = PersistedEventsInputStream(
                            BufferedInputStream(
                                context.openFileInput("AppEventsLogger.persistedevents")
                            )
                        )
                        persistedEvents = ois.readObject() as PersistedEvents
                    } catch (e: FileNotFoundException) {
                    } catch (e: Exception) {
                    } finally {
                        StreamUtils.closeQuietly(ois)
                        try {
                            // Deleting in finally means each stored batch is read at most once,
                            // whether or not reading succeeded.
                            context.getFileStreamPath("AppEventsLogger.persistedevents").delete()
                        } catch (e2: Exception) {
                        }
                    }
                    // A missing file or unreadable content falls through to an empty
                    // PersistedEvents. null is returned only when CrashGuard is disabled or an
                    // unexpected throwable escapes.
                    return persistedEvents ?: PersistedEvents()
                } catch (t: Throwable) {
                    CrashGuard.report(t, CommonUtils::class.java)
                    return null
                }
            }
        }

        @JvmStatic
        fun resolveAttribute(context: Context, attr: Int): TypedValue? {
            val value = TypedValue()
            // resolveRefs is true, so a reference attribute is followed to its final value. null
            // means the theme does not define attr.
            if (context.theme.resolveAttribute(attr, value, true)) {
                return value
            }
            return null
        }

        @JvmStatic
        fun resolveAnnotations(context: ResolveContext, annotationsOwner: AnnotationsOwner): LazyAnnotations {
            return LazyAnnotations(context, annotationsOwner, false)
        }

        @JvmStatic
        fun resolveRequiredAttribute(context: Context, componentName: String?, attr: Int): Int {
            // A missing attribute throws instead of returning a default, naming the component and
            // the attribute resource in the message.
            val value = resolveAttribute(context, attr)
                ?: throw IllegalArgumentException(
                    String.format(
                        "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        componentName, context.resources.getResourceName(attr)
                    )
                )
            return value.data
        }

        @JvmStatic
        fun resolveOverrides(
            name: MemberName?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: ClassNode?,
            errorReporter: ErrorSink?,
            overridingUtil: OverrideResolver?,
            isStatic: Boolean
        ): LinkedHashSet<Any?> {
            // These indices must match the table in reportNullArgument. Because that call returns
            // Nothing, each check also smart-casts the argument to non-null for generateOverrides
            // below.
            if (name == null) reportNullArgument(12)
            if (membersFromSupertypes == null) reportNullArgument(13)
            if (classDescriptor == null) reportNullArgument(15)
            if (errorReporter == null) reportNullArgument(16)
            if (overridingUtil == null) reportNullArgument(17)
            val result = LinkedHashSet<Any?>()
            overridingUtil.generateOverrides(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor,
                OverrideCollector(errorReporter, result, isStatic)
            )
            return result
        }

        @JvmStatic
        fun resolveOverridesForNonStaticMembers(
            name: MemberName?,
            membersFromSupertypes: AbstractCollection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: ClassNode?,
            errorReporter: ErrorSink?,
            overridingUtil: OverrideResolver?
        ): LinkedHashSet<Any?> {
            if (name == null) reportNullArgument(0)
            if (classDescriptor == null) reportNullArgument(3)
            if (errorReporter == null) reportNullArgument(4)
            if (overridingUtil == null) reportNullArgument(5)
            return resolveOverrides(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false
            )
        }

        @JvmStatic
        fun resolveOverridesForStaticMembers(
            name: MemberName?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: AbstractCollection<*>?,
            classDescriptor: JavaClassNode?,
            errorReporter: JavaErrorSink?,
            overridingUtil: OverrideResolver?
        ): LinkedHashSet<Any?> {
            if (name == null) reportNullArgument(6)
            if (membersFromSupertypes == null) reportNullArgument(7)
            if (classDescriptor == null) reportNullArgument(9)
            if (errorReporter == null) reportNullArgument(10)
            if (overridingUtil == null) reportNullArgument(11)
            return resolveOverrides(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true
            )
        }

        /**
         * This method takes no lock itself; the persist methods call it while holding the class
         * lock.
         */
        @JvmStatic
        fun savePersistedEvents(persistedEvents: PersistedEvents?) {
            if (CrashGuard.isDisabled(CommonUtils::class.java)) return
            try {
                val context: Context = com.facebook.t_2.b()
                var ostream: ObjectOutputStream? = null
                try {
                    ostream = ObjectOutputStream(
                        BufferedOutputStream(
                            context.openFileOutput(
                                "AppEventsLogger.persistedevents", Context.MODE_PRIVATE
                            )
                        )
                    )
                    ostream.writeObject(persistedEvents)
                } catch (e: Throwable) {
                    // Any failure while writing removes the file, so the next load finds no file
                    // instead of a partial stream.
                    try {
                        context.getFileStreamPath("AppEventsLogger.persistedevents").delete()
                    } catch (e2: Exception) {
                    }
                } finally {
                    StreamUtils.closeQuietly(ostream)
                }
            } catch (t: Throwable) {
                CrashGuard.report(t, CommonUtils::class.java)
            }
        }

        @JvmStatic
        fun clampUnit(value: Double?): Float? {
            return if (value != null) {
                android.support.v4.media.session.a_2.R(value.toFloat(), -1.0f, 1.0f)
            } else {
                null
            }
        }

        @JvmStatic
        fun truncateTo127(value: String): String {
            // This keeps at most 127 UTF-16 units, so a 200-character string keeps its first 127.
            return if (value.length > 127) value.substring(0, 127) else value
        }

        @JvmStatic
        fun tryScalarCompletableMap(source: Any?, mapper: Mapper<Any, Any>, observer: CompletableObserver): Boolean {
            // true means this call fully handled the observer and the caller must not subscribe
            // again. false means source is not a Callable and nothing was done. A Callable
            // yielding null completes the observer at once, without calling mapper.
            if (source is Callable<*>) {
                val completionSource: CompletableSource?
                try {
                    val value = source.call()
                    if (value != null) {
                        val mapped = mapper.apply(value)
                        ObjectHelper.requireNonNull(mapped, "The mapper returned a null CompletableSource")
                        completionSource = mapped as CompletableSource
                    } else {
                        completionSource = null
                    }
                } catch (e: Throwable) {
                    FatalErrors.throwIfFatal(e)
                    EmptyHandle.errorCompletion(e, observer)
                    return true
                }
                if (completionSource == null) {
                    observer.onStart(EmptyHandle.INSTANCE)
                    observer.onDone()
                } else {
                    // Subscribing outside the try keeps an exception from the mapped source from
                    // being reported as a second error to an observer that may already have been
                    // signalled.
                    completionSource.subscribe(observer)
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun tryScalarMaybeMap(source: Any?, mapper: Mapper<Any, Any>, observer: ValueObserver): Boolean {
            // This follows the same contract as tryScalarCompletableMap, with a null value
            // completing the observer empty.
            if (source is Callable<*>) {
                val maybeSource: MaybeValueSource?
                try {
                    val value = source.call()
                    if (value != null) {
                        val mapped = mapper.apply(value)
                        ObjectHelper.requireNonNull(mapped, "The mapper returned a null MaybeSource")
                        maybeSource = mapped as MaybeValueSource
                    } else {
                        maybeSource = null
                    }
                } catch (e: Throwable) {
                    FatalErrors.throwIfFatal(e)
                    EmptyHandle.errorValue(e, observer)
                    return true
                }
                if (maybeSource == null) {
                    EmptyHandle.completeValue(observer)
                } else {
                    maybeSource.subscribe(MaybeObserverAdapter(observer))
                }
                return true
            }
            return false
        }

        // Always throws; index 18 stands for a null return value
        @JvmStatic
        fun reportNullArgument(index: Int): Nothing {
            // Indices follow one layout: 0–5 resolveOverridesForNonStaticMembers, 6–11
            // resolveOverridesForStaticMembers, 12–17 resolveOverrides, 18 a null return, 19–20
            // getAnnotationParameterByName. Within each group of six, the offset picks the
            // parameter: 0 name, 1 membersFromSupertypes, 2 membersFromCurrent, 3 classDescriptor,
            // 4 errorReporter, 5 overridingUtil. For example, 15 yields "Argument for @NotNull
            // parameter 'classDescriptor' of …DescriptorResolverUtils.resolveOverrides must not be
            // null".
            val format = if (index != 18) {
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            } else {
                "@NotNull method %s.%s must not return null"
            }
            val args = arrayOfNulls<Any>(if (index != 18) 3 else 2)
            when (index) {
                1, 7, 13 -> args[0] = "membersFromSupertypes"
                2, 8, 14 -> args[0] = "membersFromCurrent"
                3, 9, 15 -> args[0] = "classDescriptor"
                4, 10, 16 -> args[0] = "errorReporter"
                5, 11, 17 -> args[0] = "overridingUtil"
                18 -> args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
                20 -> args[0] = "annotationClass"
                else -> args[0] = "name"
            }
            if (index != 18) {
                args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
            } else {
                args[1] = "resolveOverrides"
            }
            when (index) {
                6, 7, 8, 9, 10, 11 -> args[2] = "resolveOverridesForStaticMembers"
                12, 13, 14, 15, 16, 17 -> args[2] = "resolveOverrides"
                // Index 18 builds a two-slot array for the return-value message, so nothing may be
                // written to args[2] here.
                18 -> {
                }
                19, 20 -> args[2] = "getAnnotationParameterByName"
                else -> args[2] = "resolveOverridesForNonStaticMembers"
            }
            val message = String.format(format, *args)
            // Argument indices raise IllegalArgumentException, while index 18 raises
            // IllegalStateException because it concerns a result rather than an input.
            throw if (index != 18) IllegalArgumentException(message) else IllegalStateException(message)
        }

        @JvmStatic
        fun logTask(task: ScheduledTask, lane: TaskLane, message: String) {
            // %-22s pads the message on the right to 22 characters so task names line up in the
            // log. Longer messages are not cut.
            TaskScheduler.logger.fine(lane.name + " " + String.format("%-22s", message) + ": " + task.name)
        }

        @JvmStatic
        fun createTransition(spec: AnimationSpec, useEndValue: Boolean, resolver: ExpressionResolver): Transition? {
            // Kinds are chosen by ordinal: 1 is a slide, 2 a scale, 5 no transition, and every
            // other ordinal, including 0, 3 and 4, a fade. Reordering AnimationKind changes which
            // transition is built.
            val ordinal = (spec.kind.evaluate(resolver) as AnimationKind).ordinal
            val startValue: Expression? = spec.startValue
            val endValue: Expression? = spec.endValue
            return when (ordinal) {
                1 -> {
                    // With useEndValue the roles swap: the end expression feeds the starting
                    // offset and the start expression the target. Missing values default to -1 for
                    // the start and 0 for the target.
                    val from: Float? = if (useEndValue) {
                        if (endValue != null) clampUnit((endValue.evaluate(resolver) as Number).toDouble()) else null
                    } else if (startValue != null) {
                        clampUnit((startValue.evaluate(resolver) as Number).toDouble())
                    } else {
                        null
                    }
                    val to: Float? = if (useEndValue) {
                        clampUnit(startValue?.evaluate(resolver) as Double?)
                    } else {
                        clampUnit(endValue?.evaluate(resolver) as Double?)
                    }
                    SlideTransition(from ?: -1.0f, to ?: 0.0f)
                }
                2 -> {
                    val value: Double? = if (useEndValue) {
                        endValue?.evaluate(resolver) as Double?
                    } else {
                        startValue?.evaluate(resolver) as Double?
                    }
                    val scale: Float? = if (value != null) {
                        android.support.v4.media.session.a_2.M(value.toFloat(), 0.0f)
                    } else {
                        null
                    }
                    // A missing scale value defaults to 1.
                    ScaleTransition(scale ?: 1.0f, 0.5f, 0.5f)
                }
                5 -> null
                else -> {
                    val value: Double? = if (useEndValue) {
                        endValue?.evaluate(resolver) as Double?
                    } else {
                        startValue?.evaluate(resolver) as Double?
                    }
                    val alpha: Float? = if (value != null) {
                        android.support.v4.media.session.a_2.R(value.toFloat(), 0.0f, 1.0f)
                    } else {
                        null
                    }
                    // A missing alpha value defaults to 1.
                    val transition: Transition = FadeTransition(alpha ?: 1.0f)
                    transition.setMode(if (!useEndValue) 2 else 1)
                    transition
                }
            }
        }

        @JvmStatic
        fun buildLoader(context: Context): Loader {
            val builder = LoaderBuilder(context)
            val lazyFirst = LazyValues.create(BuilderLazyInit(builder, 0))
            val lazySecond = LazyValues.create(BuilderLazyInit(builder, 1))
            val lazyDefault = LazyValues.create(DefaultLazyInit.DEFAULT)
            val empty = EmptyItemList.INSTANCE
            // All five component slots share the one empty list instance.
            val components = ComponentSet(empty, empty, empty, empty, empty)
            val options = builder.options as LoaderOptions
            val builderContext = builder.context as Context
            val defaults = builder.defaults as LoaderDefaults
            return Loader(builderContext, defaults, lazyFirst, lazySecond, lazyDefault, components, options)
        }

        // Returns null as soon as one scope has no names
        @JvmStatic
        fun collectNames(scopes: Iterable<NameScope>): HashSet<Any?>? {
            val result = HashSet<Any?>()
            // An empty scopes iterable gives an empty set, not null. A scope returning null
            // discards the names gathered so far.
            for (scope in scopes) {
                val names = scope.names() as Iterable<Any?>? ?: return null
                CollectionUtils.addAll(result, names)
            }
            return result
        }

        @JvmStatic
        fun formatDuration(nanos: Long): String {
            // Each range rounds half away from zero to its unit. The bounds sit at 999.5 of the
            // smaller unit, so values that would round up to 1000 move to the next unit. For
            // example, 999_499 ns gives 999 µs, 999_500 ns gives (999_500 + 500_000) / 1_000_000 =
            // 1 ms, and -2_500 ns gives (-2_500 - 500) / 1_000 = -3 µs. 0 ns lands in the
            // non-positive branch and still gives 0 µs, because integer division truncates toward
            // zero.
            val text: String = if (nanos <= -999500000L) {
                StringBuilders.appendAndBuild((nanos - 500000000) / 1000000000, " s ", StringBuilder())
            } else if (nanos <= -999500L) {
                StringBuilders.appendAndBuild((nanos - 500000) / 1000000, " ms", StringBuilder())
            } else if (nanos <= 0L) {
                StringBuilders.appendAndBuild((nanos - 500) / 1000, " \u00b5s", StringBuilder())
            } else if (nanos < 999500L) {
                StringBuilders.appendAndBuild((nanos + 500) / 1000, " \u00b5s", StringBuilder())
            } else if (nanos < 999500000L) {
                StringBuilders.appendAndBuild((nanos + 500000) / 1000000, " ms", StringBuilder())
            } else {
                StringBuilders.appendAndBuild((nanos + 500000000) / 1000000000, " s ", StringBuilder())
            }
            // The seconds suffix carries a trailing space so every unit is three characters long,
            // and %6s left-pads shorter text to six characters.
            return String.format("%6s", text)
        }

        @JvmStatic
        fun findAnnotationParameter(name: MemberName?, annotationClass: ClassNode?): ParameterNode? {
            if (name == null) reportNullArgument(19)
            if (annotationClass == null) reportNullArgument(20)
            val constructors: Collection<*> = annotationClass.constructors()
            // Only an annotation class with exactly one constructor is searched; zero or several
            // constructors give null.
            if (constructors.size != 1) {
                return null
            }
            val constructor = constructors.iterator().next() as ConstructorNode
            for (parameter in (constructor as FunctionNode).valueParameters() as List<ParameterNode>) {
                if ((parameter as NamedNode).name == name) {
                    return parameter
                }
            }
            return null
        }

        @JvmStatic
        fun defaultText(text: LocalizedText): String {
            val defaultValue: String = L10nManager.getDefaultValue(text.key)
            return defaultValue
        }

        @JvmStatic
        fun getDrawable(context: Context, id: Int): Drawable? {
            return DrawableManager.get().getDrawable(context, id)
        }

        @JvmStatic
        fun propertySignature(
            proto: PropertyProto,
            nameResolver: NameTable,
            typeTable: KeyedStore,
            field: Boolean,
            synthetic: Boolean,
            requireHasFieldFlag: Boolean
        ): MemberSignature? {
            val key: ExtensionKey = SignatureExtensions.propertySignature
            val signature = ExtensionReader.getExtensionOrNull(proto, key) as PropertySignature? ?: return null
            if (field) {
                val fieldSignature: FieldSignature =
                    JvmSignatureUtil.fieldSignature(proto, nameResolver, typeTable, requireHasFieldFlag) ?: return null
                return SignatureConverter.fromFieldSignature(fieldSignature)
            }
            // The synthetic method is used only when the bit with value 2 of bitField is set.
            // Without that bit, or without synthetic, the result is null. A field request never
            // falls back to the synthetic method.
            if (synthetic && (signature.bitField and 2) == 2) {
                val syntheticMethod: MethodSignature = signature.syntheticMethod
                val methodName = nameResolver.stringAt(syntheticMethod.name)
                val desc = nameResolver.stringAt(syntheticMethod.desc)
                // Name and descriptor are joined with no separator, for example "getSize" and
                // "()I" give "getSize()I".
                return MemberSignature(methodName + desc)
            }
            return null
        }

        @JvmStatic
        fun propertySignatureWithDefaults(
            proto: PropertyProto,
            nameResolver: NameTable,
            typeTable: KeyedStore,
            field: Boolean,
            synthetic: Boolean,
            mask: Int
        ): MemberSignature? {
            // Bit 8 of mask clears field and bit 0x10 clears synthetic, and requireHasFieldFlag is
            // always true here. With mask 0x18 both are cleared, so the result is null.
            return propertySignature(
                proto, nameResolver, typeTable,
                if ((mask and 8) != 0) false else field,
                if ((mask and 0x10) != 0) false else synthetic,
                true
            )
        }

        @JvmStatic
        fun tagName(tagClass: Int, tagNumber: Int): String {
            return when (tagClass) {
                // Any class value other than 64, 128 and 192, including 0, is labelled UNIVERSAL.
                // For example, tagName(128, 3) gives "[CONTEXT 3]".
                64 -> StringWrap.wrap(tagNumber, "[APPLICATION ", "]")
                128 -> StringWrap.wrap(tagNumber, "[CONTEXT ", "]")
                192 -> StringWrap.wrap(tagNumber, "[PRIVATE ", "]")
                else -> StringWrap.wrap(tagNumber, "[UNIVERSAL ", "]")
            }
        }

        @JvmStatic
        fun rethrowInvocationCause(e: Exception) {
            // Other exceptions return normally and the caller decides what follows. A
            // RuntimeException cause is rethrown as is; any other cause, including an Error, is
            // wrapped in a RuntimeException.
            if (e is InvocationTargetException) {
                val cause: Throwable? = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        // Milliseconds from the Unix epoch to January 1 of the given year
        @JvmStatic
        fun yearStartMillis(year: Int): Double {
            val months = Month.VALUES
            val firstMonth = Month.VALUES[0]
            val january = MonthLookup.byNumber(1)
            if (1 > (if (Years.isLeap(year)) january.leapDays else january.days)) {
                val message = StringWrap.wrap(year, "Day 1 not valid for year=", " and month=1")
                throw InvalidValueException(message)
            }
            val previousYear = year - 1
            val yearDays = previousYear * 365
            val leapDays: Int
            // Years before 1 get a negative leap-day count, built by stepping downward from year 1
            // and subtracting one for each leap year met.
            if (year < 1) {
                var count = 0
                var current = 1
                while (current >= year) {
                    if (Years.isLeap(current)) {
                        count--
                    }
                    current--
                }
                leapDays = count
            } else {
                leapDays = previousYear / 4 - previousYear / 100 + previousYear / 400
            }
            val days = yearDays + leapDays
            val month = MonthLookup.byNumber(1)
            val leap = Years.isLeap(year)
            // The zero terms are the second, minute, hour and millisecond parts, all zero at
            // midnight. days counts from January 1 of year 1, and the subtracted constant moves
            // the origin to the epoch. For 1970, 1969 * 365 = 718685 plus 492 - 19 + 4 = 477 leap
            // days gives 719162, and 719162 * 8.64E7 = 6.21355968E13, which the constant cancels
            // before the January entry of the offset table is added.
            return 0.0 * 1000 + (0.0 * 60000 + 0.0 * 3600000) +
                    (((if (leap) Month.LEAP_OFFSETS else Month.OFFSETS)[month.number - 1] + days) * 8.64E07 - 6.21355968E13) + 0
        }

        @JvmStatic
        fun isTraceEnabled(): Boolean {
            if (Build.VERSION.SDK_INT >= 29) {
                return TraceApi29.isEnabled()
            }
            // Below API 29, Trace.isTagEnabled is looked up by reflection once and cached in the
            // companion fields. The tag value is stored before the method, so a non-null
            // isTagEnabledMethod means traceTagAppValue is already set.
            try {
                if (isTagEnabledMethod == null) {
                    traceTagAppValue = Trace::class.java.getField("TRACE_TAG_APP").getLong(null /* instance ignored */)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }
                return isTagEnabledMethod!!.invoke(null /* instance ignored */, traceTagAppValue) as Boolean
            } catch (e: Exception) {
                // An InvocationTargetException rethrows its cause, and any lookup or access
                // failure reports tracing as disabled.
                rethrowInvocationCause(e)
                return false
            }
        }

        @JvmStatic
        fun isUnknownHostError(t: Throwable?): Boolean {
            if (t !is UnknownHostException) {
                // Only one level is inspected: an UnknownHostException itself, or one that is the
                // direct cause of an IOException. null gives false.
                val ioException: Throwable? = if (t is IOException) t else null
                if (ioException?.cause !is UnknownHostException) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun multiplyAlpha(color: Long, alpha: Float): Long {
            // A NaN alpha, or one of 1 or more, leaves color unchanged. Below 1 the existing alpha
            // is scaled, for example 0.8 * 0.5 = 0.4. Values under 0 are not clamped here.
            return if (!alpha.isNaN() && !(alpha >= 1.0f)) {
                PackedColor.withAlpha(color, PackedColor.alpha(color) * alpha)
            } else {
                color
            }
        }
    }
}
