// Utils' members that are out of the build: R8 merged into it the helpers of served libraries (Play
// services' SafeParcel readers, Kotlin metadata and reflection, kotlinx.serialization's serializer
// lookup (over its module, R8's common.core.a_2), okio, coroutine contexts, RxJava's half-serializer;
// the build has each once); its view-rect helpers and the sign-in library's members (isTeamBuild,
// toUiTheme, toPassportTheme, createVkAuthIntent) are in Utils. ChallengeWebView is a second copy of
// built code: its compiled Compose body's written form is Utils.ChallengeWebView, which
// ViewHelpers.renderChallengeWebView runs (README, "Files out of the build").
package app.parcel.reader

import F9.o_2
import F9.q_2
import Gd.H_2
import Gd.I_2
import Gd.L_2
import Kc.Q_2
import Kc.x_2
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.recyclerview.widget.RecyclerView
import com.yandex.passport.common.web.UserAgents
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.filter.DefaultValueProvider
import com.yandex.passport.internal.methods.performer.PerformerCombiner
import com.yandex.passport.internal.social.esia.WebViewCallback
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutCallback
import com.yandex.passport.internal.ui.challenge.webview.ChallengeParams
import com.yandex.passport.internal.ui.challenge.webview.ChallengeWebViewClient
import com.yandex.passport.internal.ui.challenge.webview.ChallengeWebViewRestart
import com.yandex.passport.internal.ui.challenge.webview.ControlFlowEffect
import com.yandex.passport.internal.ui.challenge.webview.WebViewUpdate
import com.yandex.passport.internal.ui.common.web.UrlChecker
import filtering.FilterPredicate
import handlers.BlockingRunnable
import handlers.HandlerTask
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass
import kotlin.reflect.KType
import mapping.ItemMapper
import nd.F_2
import nd.U_2
import nd.b0_2
import nd.i0_2
import nd.j0_2
import nd.q0_2
import outcome.Outcome
import outcomes.FirstOutcome
import outcomes.SecondOutcome
import pairs.SourcePair
import pairs.TargetPair
import sa.Bl
import sa.Cl
import sa.Dl
import sa.El
import sa.Fl
import sa.Gl
import sa.Hl
import sa.Il
import sa.Jl
import sa.Yk
import sa.x7
import app.dispatch8.PrimaryHolder
import app.dispatch8.SecondaryHolder
import variants.FirstVariant
import variants.SecondVariant
import webflow.WebViewControlFlow
import io.reactivex.Observer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException

abstract class UtilsMerged {

    open fun toOutcome(): Outcome {
        // Any subtype other than the two variants throws.
        return when (this) {
            is FirstVariant -> FirstOutcome(this.value)
            is SecondVariant -> SecondOutcome(this.value)
            else -> throw A2.c_2(0)
        }
    }

    companion object {

        @JvmField
        var depth = 0

        @Volatile
        @JvmField
        var primaryHolder: PrimaryHolder? = null

        @Volatile
        @JvmField
        var secondaryHolder: SecondaryHolder? = null

        @JvmStatic
        fun SourcePair.toTargetPair(): TargetPair {
            return TargetPair(first, second)
        }

        @JvmStatic
        fun x_2.receiverTypeOrNull(): x_2? {
            isFunctionType()
            if (annotations.a(Sb.m_2.p) != null) {
                // The receiver is read at the index right after the context entries, which is the
                // same order createFunctionType builds.
                val index = contextReceiverCount()
                return (s()[index] as Q_2).b()
            }
            return null
        }

        @JvmStatic
        fun x_2.valueParameterTypes(): List<*> {
            isFunctionType()
            val arguments = s()
            val contextCount = contextReceiverCount()
            return arguments.subList(
                    (if (isFunctionType() && annotations.a(Sb.m_2.p) != null) 1 else 0) + contextCount,
                    arguments.size - 1)
        }

        @JvmStatic
        fun typeToIndex(type: Int): Int {
            return when (type) {
                // Each single-bit flag from 1 to 256 maps to its bit position, so 16 gives 4. Zero
                // and combined flags such as 3 throw.
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                else -> throw IllegalArgumentException(
                        "type needs to be >= FIRST and <= LAST, type=$type")
            }
        }

        @JvmStatic
        fun isGetsockNameFailure(error: AssertionError): Boolean {
            // Both a non-null cause and the message text are required. An error without a message
            // never matches.
            return error.cause != null && (error.message?.contains("getsockname failed") ?: false)
        }

        @JvmStatic
        fun x_2.isFunctionType(): Boolean {
            val descriptor = G().k()
            var result = false
            if (descriptor != null) {
                val kind = functionClassKind(descriptor)
                if (kind == Tb.e_2.Function || kind == Tb.e_2.SuspendFunction) {
                    result = true
                }
            }
            return result
        }

        @JvmStatic
        fun x_2.isSuspendFunctionType(): Boolean {
            val descriptor = G().k()
            return (if (descriptor != null) functionClassKind(descriptor) else null) == Tb.e_2.SuspendFunction
        }

        @JvmStatic
        fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
                if (element.key == key) EmptyCoroutineContext else element

        @JvmStatic
        fun emitCompletion(subscriber: Observer<*>, wip: AtomicInteger, errors: hb.c_2) {
            // Only the caller that moves wip off zero signals the subscriber. If a value is being
            // delivered, emitNext delivers the terminal signal when it finishes.
            if (wip.getAndIncrement() == 0) {
                val error = errors.b()
                if (error != null) {
                    subscriber.onError(error)
                } else {
                    subscriber.a()
                }
            }
        }

        @JvmStatic
        fun emitErrorOnce(subscriber: Observer<*>, error: Throwable, wip: AtomicInteger, errors: hb.c_2) {
            if (errors.a(error)) {
                // Only the first thread to move wip off zero calls onError. Later callers just
                // raise the counter.
                if (wip.getAndIncrement() == 0) {
                    subscriber.onError(errors.b())
                }
            } else {
                r8.e_2.N(error)
            }
        }

        @JvmStatic
        fun <T> emitNext(subscriber: Observer<T>, value: T, wip: AtomicInteger, errors: hb.c_2) {
            // A value is delivered only if no other emission holds wip. Values that arrive while
            // wip is nonzero are dropped, not queued.
            if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
                subscriber.d(value)
                // A nonzero result means another thread bumped wip during delivery and skipped its
                // own terminal signal, so this thread delivers it instead.
                if (wip.decrementAndGet() != 0) {
                    val error = errors.b()
                    if (error != null) {
                        subscriber.onError(error)
                    } else {
                        subscriber.a()
                    }
                }
            }
        }

        @JvmStatic
        fun KClass<Any>.parametrizedSerializer(
                serializers: ArrayList<KSerializer<Any?>>,
                elementClassifier: () -> Any?
        ): KSerializer<Any?>? {
            val serializer: KSerializer<Any?>? =
                    if (this == Collection::class || this == List::class || this == MutableList::class
                            || this == ArrayList::class) {
                        nd.d_2(serializers[0], 0)
                    } else if (this == HashSet::class) {
                        nd.d_2(serializers[0], 1)
                    } else if (this == Set::class || this == MutableSet::class || this == LinkedHashSet::class) {
                        nd.d_2(serializers[0], 2)
                    } else if (this == HashMap::class) {
                        F_2(serializers[0], serializers[1], 0)
                    } else if (this == Map::class || this == MutableMap::class || this == LinkedHashMap::class) {
                        F_2(serializers[0], serializers[1], 1)
                    } else if (this == Map.Entry::class) {
                        U_2(serializers[0], serializers[1], 0)
                    } else if (this == Pair::class) {
                        U_2(serializers[0], serializers[1], 1)
                    } else if (this == Triple::class) {
                        q0_2(serializers[0], serializers[1], serializers[2])
                    } else if (this.java.isArray) {
                        // elementClassifier is invoked only for array classes.
                        val elementClass = elementClassifier() as KClass<Any>
                        j0_2(elementClass, serializers[0])
                    } else {
                        null
                    }
            // Any class not matched above falls back to this lookup with the same serializers.
            return serializer ?: b0_2.d(this, *serializers.toTypedArray())
        }

        @JvmStatic
        fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
            // With an empty context the element alone is the result. Otherwise the fold starts
            // from the element.
            return if (context !== EmptyCoroutineContext) {
                context.fold<CoroutineContext>(element, PerformerCombiner(14))
            } else {
                element
            }
        }

        @JvmStatic
        fun runOnHandler(handler: Handler, task: HandlerTask): Any? {
            // A task for the caller's own looper runs inline. Posting it and waiting would block
            // the very thread that has to run it.
            if (handler.looper == Looper.myLooper()) {
                return task.run()
            }
            val result: Any
            synchronized(handler) {
                val runnable = BlockingRunnable(handler, task)
                handler.post(runnable)
                // Wait until the handler thread has run the task.
                while (!runnable.done) {
                    try {
                        (handler as java.lang.Object).wait()
                    } catch (e: InterruptedException) {
                    }
                }
                // Throws if the task finished with a null result.
                result = runnable.result!!
            }
            return result
        }

        @JvmStatic
        fun Parcel.readBoolean(header: Int): Boolean {
            // The field must declare exactly 4 bytes or this throws. Any nonzero int reads as
            // true.
            validateSize(header, 4)
            return readInt() != 0
        }

        @JvmStatic
        fun Parcel.readBinder(header: Int): IBinder? {
            val size = readHeaderSize(header)
            // The end is taken after readHeaderSize, so an extended size int is already behind the
            // position and is not counted in the field.
            val end = dataPosition() + size
            return when (size) {
                0 -> null
                else -> {
                    val value = readStrongBinder()
                    // Seeking to the declared end keeps the next field aligned even when the
                    // payload holds more bytes than the reader consumed. A size of 0 marks a null
                    // field and nothing is read.
                    setDataPosition(end)
                    value
                }
            }
        }

        @JvmStatic
        fun Parcel.readInt(header: Int): Int {
            validateSize(header, 4)
            return readInt()
        }

        @JvmStatic
        fun Parcel.readLong(header: Int): Long {
            validateSize(header, 8)
            return readLong()
        }

        // The size sits in the high 16 bits of the header unless they are all set; then it follows as an int.
        @JvmStatic
        fun Parcel.readHeaderSize(header: Int): Int {
            // Example: header 0x00080003 gives size 8. toChar().code keeps the result unsigned, so
            // a high half of 0x8000 gives 32768, not a negative number. A high half of 0xFFFF
            // instead consumes the next int from the parcel as the size.
            return if ((header and -0x10000) != -0x10000) {
                (header shr 16).toChar().code
            } else {
                readInt()
            }
        }

        @JvmStatic
        fun checkRequired(value: Any?) {
            if (value == null) {
                throw IllegalArgumentException("Required value was null.")
            }
        }


        @JvmStatic
        fun scrollableModifier(
                modifier: a0.l_2,
                state: z.l0_2,
                orientation: z.O_2,
                enabled: Boolean,
                reverseDirection: Boolean,
                flingBehavior: z.m_2?,
                interactionSource: A.i_2?,
                composer: O.p_2
        ): a0.l_2 {
            val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
            val overscrollConfig = composer.k(scheme.ui.X_2.a) as scheme.ui.W_2?
            val overscroll: scheme.ui.Y_2
            if (overscrollConfig != null) {
                composer.P(1586021609)
                val invalid = composer.f(context) or composer.f(overscrollConfig)
                var cached = composer.G()
                // The overscroll object is rebuilt when the context or the config changes. Without
                // a config a fixed default is used and nothing is cached.
                if (invalid || cached === O.l_2.a) {
                    cached = y.m_2(context, overscrollConfig)
                    composer.Z(cached)
                }
                overscroll = cached as y.m_2
                composer.p(false)
            } else {
                composer.P(1586120933)
                composer.p(false)
                overscroll = scheme.ui.V_2.d
            }
            val vertical = z.O_2.Vertical
            return androidx.compose.foundation.gestures.a_2.b(
                    modifier.l0(if (orientation == vertical) y.s_2.c else y.s_2.b).l0(overscroll.b()),
                    state,
                    orientation,
                    overscroll,
                    enabled,
                    if (composer.k(A0.C0_2.l) as S0.j_2 == S0.j_2.Rtl && orientation != vertical) reverseDirection else !reverseDirection,
                    flingBehavior,
                    interactionSource,
                    null)
        }

        @JvmStatic
        fun com.yandex.passport.common.core.a_2.serializerFor(type: KType): KSerializer<Any?> {
            val serializer = j.a_2.F(this, type, true)
            if (serializer == null) {
                val kClass = b0_2.i(type)
                throw SerializationException("Serializer for class '"
                        + (kClass.simpleName ?: "<local class name not available>")
                        + "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n")
            }
            return serializer
        }

        @JvmStatic
        fun KClass<Any>.serializerOrNullFor(): KSerializer<Any?>? {
            return b0_2.d(this) ?: i0_2.a[this] as KSerializer<Any?>?
        }

        @JvmStatic
        fun com.yandex.passport.common.core.a_2.serializersForTypeArguments(
                typeArguments: List<KType>,
                failOnMissing: Boolean
        ): ArrayList<KSerializer<Any?>>? {
            if (!failOnMissing) {
                val serializers = ArrayList<KSerializer<Any?>>(typeArguments.size)
                for (type in typeArguments) {
                    // Without failOnMissing, the first type argument that has no serializer makes
                    // the whole result null. With it, serializerFor throws instead.
                    val serializer = j.a_2.F(this, type, false) ?: return null
                    serializers.add(serializer)
                }
                return serializers
            }
            val serializers = ArrayList<KSerializer<Any?>>(typeArguments.size)
            for (type in typeArguments) {
                serializers.add(serializerFor(type))
            }
            return serializers
        }

        @JvmStatic
        fun ChallengeWebView(
                params: ChallengeParams?,
                eventReporter: EventReporter,
                urlChecker: UrlChecker,
                webViewControlFlow: WebViewControlFlow,
                onEvent: Function1<Any?, Unit>,
                composer: O.p_2,
                changed: Int
        ) {
            composer.R(2037271250)
            var dirty = if ((changed and 6) == 0) (if (composer.f(params)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(eventReporter)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(urlChecker)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(webViewControlFlow)) 2048 else 1024)
            }
            val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (composer.h(onEvent)) 16384 else 8192) else dirty
            // Mask 0x2493 covers bit 0 and the low bit of each of the five 3-bit parameter slots.
            // 0x2492 means every slot holds 2, the value a slot gets when its check returns false,
            // and bit 0 is clear. Only then may the body be skipped.
            if ((dirtyAll and 0x2493) == 9362 && composer.x()) {
                composer.K()
            } else {
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                val noInputs = arrayOf<Any?>()
                val empty = O.l_2.a
                var bundleFactory = composer.G()
                if (bundleFactory === empty) {
                    bundleFactory = DefaultValueProvider(19)
                    composer.Z(bundleFactory)
                }
                val bundle = o9.m_2.J(noInputs, null, bundleFactory as Function0<*>, composer, 0, 6) as Bundle
                val stateInputs = arrayOf<Any?>(Unit)
                var stateFactory = composer.G()
                if (stateFactory === empty) {
                    stateFactory = DefaultValueProvider(20)
                    composer.Z(stateFactory)
                }
                val state = o9.m_2.J(stateInputs, null, stateFactory as Function0<*>, composer, 3072, 6) as O.X_2
                val contextChanged = composer.f(context)
                var cachedView = composer.G()
                // The WebView is recreated whenever the context changes, and its settings are
                // applied only at creation. Anything keyed on webView below is rebuilt together
                // with it.
                if (contextChanged || cachedView === empty) {
                    val view = WebView(context)
                    cachedView = view
                    view.webViewClient = ChallengeWebViewClient(params, onEvent, eventReporter, urlChecker)
                    val settings = view.settings
                    // Scripts and DOM storage are on and file and content URLs are off. The suffix
                    // is appended to the platform's own user agent rather than replacing it.
                    settings.javaScriptEnabled = true
                    settings.allowFileAccess = false
                    settings.allowContentAccess = false
                    settings.userAgentString = settings.userAgentString + " " + UserAgents.SUFFIX
                    settings.domStorageEnabled = true
                    CookieManager.getInstance().setAcceptThirdPartyCookies(view, true)
                    composer.Z(cachedView)
                }
                val webView = cachedView as WebView
                val effectInvalid = composer.h(webViewControlFlow) or composer.h(webView)
                var effect = composer.G()
                if (effectInvalid || effect === empty) {
                    effect = ControlFlowEffect(webViewControlFlow, webView, null)
                    composer.Z(effect)
                }
                O.d_2.e(effect as Function2<*, *, *>, composer, webViewControlFlow)
                val background = (composer.k(L.m_2.a) as L.k).n
                val shape = h0.F_2.a
                val modifier = R8.e_2.V(androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.b_2.c, background, shape))
                val factoryInvalid = composer.h(webView)
                var factory = composer.G()
                if (factoryInvalid || factory === empty) {
                    factory = WebViewCallback(webView, 3)
                    composer.Z(factory)
                }
                val viewFactory = factory as Function1<*, *>
                val releaseInvalid = composer.h(webView) or composer.h(bundle)
                var release = composer.G()
                if (releaseInvalid || release === empty) {
                    release = RoundaboutCallback(webView, 5, bundle)
                    composer.Z(release)
                }
                val onRelease = release as Function1<*, *>
                // A params slot equal to 4 forces a new update callback even when none of the
                // other keys changed.
                val updateInvalid = composer.f(state) or composer.h(bundle) or ((dirtyAll and 0xe) == 4) or composer.h(webView)
                var update = composer.G()
                if (updateInvalid || update === empty) {
                    val webViewUpdate = WebViewUpdate(state, bundle, params, webView, 0)
                    composer.Z(webViewUpdate)
                    update = webViewUpdate
                }
                androidx.compose.ui.viewinterop.a_2.a(viewFactory, modifier, null, onRelease, update as Function1<*, *>, composer, 0)
                val disposeInvalid = composer.h(webView)
                var dispose = composer.G()
                if (disposeInvalid || dispose === empty) {
                    dispose = WebViewCallback(webView, 4)
                    composer.Z(dispose)
                }
                O.d_2.c(context, dispose as Function1<*, *>, composer)
            }
            val scope = composer.r()
            if (scope != null) {
                // The restart lambda receives the original changed flags, not dirtyAll.
                scope.d = ChallengeWebViewRestart(params, eventReporter, urlChecker, webViewControlFlow, onEvent, changed)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun Socket.sink(): Gd.G_2 {
            val timeout: Gd.f_2 = H_2(this)
            val outputStream = getOutputStream()
            return timeout.sink(Gd.d_2(outputStream, 1, timeout))
        }

        @JvmStatic
        fun createDefaultExecutor(isTaskExecutor: Boolean): ExecutorService {
            val threadFactory = J2.c_2(isTaskExecutor)
            return Executors.newFixedThreadPool(
                    max(2, min(Runtime.getRuntime().availableProcessors() - 1, 4)), threadFactory)
        }

        @JvmStatic
        fun Parcel.skipField(header: Int) {
            val size = readHeaderSize(header)
            // Nothing bounds the jump here; the position moves by the declared size whatever the
            // parcel's length.
            setDataPosition(dataPosition() + size)
        }

        @JvmStatic
        fun x7.hasMatchingKind(resolver: ga.h_2): Boolean {
            val kind = e.a(resolver) as Yk
            val ordinal = kind.ordinal
            // Depends on the declaration order of Yk; reordering its constants changes which kinds
            // match.
            return ordinal == 1 || ordinal == 3
        }

        @JvmStatic
        fun InputStream.source(): Gd.e_2 {
            return Gd.e_2(this, L_2())
        }

        @JvmStatic
        fun Gd.G_2.buffer(): Gd.B_2 {
            return Gd.B_2(this)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun Socket.source(): I_2 {
            val timeout: Gd.f_2 = H_2(this)
            val inputStream = getInputStream()
            return timeout.source(Gd.e_2(inputStream, timeout))
        }

        @JvmStatic
        fun I_2.buffer(): Gd.C_2 {
            return Gd.C_2(this)
        }


        @JvmStatic
        fun x_2.contextReceiverCount(): Int {
            // A type without the context annotation has zero context entries.
            val annotation = annotations.a(Sb.m_2.q) ?: return 0
            val value = annotation.c().getValue(Sb.n_2.d) as yc.k
            return (value.a as Number).toInt()
        }

        /**
         * Get rect for view in scope of ancestor [RecyclerView]
         */
        @JvmStatic
        fun View.getRectInAncestor(ancestor: RecyclerView, rect: Rect) {
            getDrawingRect(rect)
            ancestor.offsetDescendantRectToMyCoords(this, rect)
        }

        @JvmStatic
        fun Parcel.readBundle(header: Int): Bundle? {
            val size = readHeaderSize(header)
            val end = dataPosition() + size
            return when (size) {
                0 -> null
                else -> {
                    val value = readBundle()
                    setDataPosition(end)
                    value
                }
            }
        }

        @JvmStatic
        fun Parcel.readByteArray(header: Int): ByteArray? {
            val size = readHeaderSize(header)
            val end = dataPosition() + size

            return when (size) {
                0 -> null
                else -> {
                    val value = createByteArray()
                    setDataPosition(end)
                    value
                }
            }
        }

        @JvmStatic
        fun Jl.toVariable(): q_2 {
            return when (this) {
                is Cl -> {
                    val data = this.b
                    F9.j_2(data.a, data.b)
                }
                is Fl -> {
                    val data = this.b
                    F9.n_2(data.a, data.b)
                }
                is Gl -> {
                    val data = this.b
                    F9.m_2(data.a, data.b)
                }
                is Hl -> {
                    val data = this.b
                    o_2(data.a, data.b)
                }
                is Dl -> {
                    val data = this.b
                    F9.k(data.a, data.b)
                }
                is Il -> {
                    val data = this.b
                    F9.p_2(data.b, data.a)
                }
                is El -> {
                    val data = this.b
                    F9.l_2(data.a, data.b)
                }
                is Bl -> {
                    val data = this.b
                    F9.i_2(data.a, data.b)
                }
                else -> throw A2.c_2(0)
            }
        }

        @JvmStatic
        fun createFunctionType(
                builtIns: Sb.h_2,
                annotations: Wb.h_2,
                receiverType: x_2?,
                contextReceiverTypes: List<x_2>,
                parameterTypes: ArrayList<x_2>,
                returnType: x_2,
                suspendFunction: Boolean
        ): Kc.B_2 {
            var typeAnnotations = annotations
            val arguments = ArrayList<Q_2>(
                    parameterTypes.size + contextReceiverTypes.size + (if (receiverType != null) 1 else 0) + 1)
            arguments.addAll(contextReceiverTypes.map { android.support.v4.media.session.a_2.x(it) })
            Tc.k.a(arguments, if (receiverType != null) android.support.v4.media.session.a_2.x(receiverType) else null)
            parameterTypes.forEachIndexed { _, type ->
                arguments.add(android.support.v4.media.session.a_2.x(type))
            }
            arguments.add(android.support.v4.media.session.a_2.x(returnType))
            // The arity leaves out the return type. For example, one context receiver, a receiver
            // and two parameters give 4, so Function4 is looked up.
            val arity = parameterTypes.size + contextReceiverTypes.size + (if (receiverType == null) 0 else 1)
            val classDescriptor: Vb.e_2 = if (suspendFunction) {
                builtIns.v(arity)
            } else {
                builtIns.j("Function$arity")
            }
            if (receiverType != null) {
                val extensionAnnotation = Sb.m_2.p
                // Annotations are added only when absent, so an existing count on the context
                // annotation is kept as given.
                if (!typeAnnotations.o(extensionAnnotation)) {
                    val added = typeAnnotations + Wb.j_2(builtIns, extensionAnnotation, emptyMap())
                    typeAnnotations = if (added.isEmpty()) Wb.g_2.a else Wb.i_2(added, 0)
                }
            }
            if (contextReceiverTypes.isNotEmpty()) {
                val contextCount = contextReceiverTypes.size
                val contextAnnotation = Sb.m_2.q
                if (!typeAnnotations.o(contextAnnotation)) {
                    val added = typeAnnotations + Wb.j_2(builtIns, contextAnnotation, mapOf(Sb.n_2.d to yc.k(contextCount)))
                    typeAnnotations = if (added.isNotEmpty()) Wb.i_2(added, 0) else Wb.g_2.a
                }
            }
            return Kc.e_2.q(Kc.c_2.x(typeAnnotations), classDescriptor, arguments)
        }

        @JvmStatic
        fun Parcel.readIntArray(header: Int): IntArray? {
            val size = readHeaderSize(header)
            val end = dataPosition() + size

            return when (size) {
                0 -> null
                else -> {
                    val value = createIntArray()
                    setDataPosition(end)
                    value
                }
            }
        }

        // Reads the object header and returns the position where the object ends.
        @JvmStatic
        fun Parcel.validateObjectHeader(): Int {
            val header = readInt()
            val actualSize = readHeaderSize(header)
            val start = dataPosition()
            // Only the low 16 bits of the header are compared. The size has already been read at
            // this point, so a mismatch can follow an extra int having been consumed.
            if (header.toChar() != '\u4F45') {
                throw A2.c_2("Expected object header. Got 0x" + Integer.toHexString(header), this)
            }

            val expectedEndPosition = start + actualSize
            // A negative size read from the parcel makes the end fall before start (start 100,
            // size -8 gives 92), so both overflowed and oversized lengths are rejected here before
            // any caller seeks to the end.
            if (expectedEndPosition < start || expectedEndPosition > dataSize()) {
                throw A2.c_2("Size read is invalid start=$start end=$expectedEndPosition", this)
            }

            return expectedEndPosition
        }

        @JvmStatic
        fun Parcel.checkSize(actualSize: Int, expectedSize: Int) {
            if (actualSize != expectedSize) {
                throw A2.c_2("Expected size $expectedSize got $actualSize (0x${Integer.toHexString(actualSize)})", this)
            }
        }

        @JvmStatic
        fun Parcel.readParcelable(header: Int, creator: Parcelable.Creator<*>): Parcelable? {
            val size = readHeaderSize(header)
            val end = dataPosition() + size

            return when (size) {
                0 -> null
                else -> {
                    val value = creator.createFromParcel(this) as Parcelable
                    setDataPosition(end)
                    value
                }
            }
        }

        @JvmStatic
        fun Parcel.validateSize(header: Int, expectedSize: Int) {
            val actualSize = readHeaderSize(header)
            if (actualSize != expectedSize) {
                throw A2.c_2("Expected size $expectedSize got $actualSize (0x${Integer.toHexString(actualSize)})", this)
            }
        }

        @JvmStatic
        fun Parcel.readString(header: Int): String? {
            val size = readHeaderSize(header)
            val end = dataPosition() + size

            return when (size) {
                0 -> null
                else -> {
                    val value = readString()
                    setDataPosition(end)
                    value
                }
            }
        }

        @JvmStatic
        fun <T> Parcel.readTypedArray(header: Int, creator: Parcelable.Creator<T>): Array<T>? {
            val size = readHeaderSize(header)
            val end = dataPosition() + size
            return when (size) {
                0 -> null
                else -> {
                    val value: Array<T>? = createTypedArray(creator)
                    setDataPosition(end)
                    value
                }
            }
        }

        @JvmStatic
        fun <T> Parcel.readTypedList(header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
            val size = readHeaderSize(header)
            val end = dataPosition() + size

            return when (size) {
                0 -> null
                else -> {
                    val value = createTypedArrayList(creator)
                    setDataPosition(end)
                    value
                }
            }
        }

        @JvmStatic
        fun decrementDepth() {
            var current = depth
            // The counter never drops below zero, so extra calls are harmless.
            if (current > 0) {
                current--
                depth = current
            }
        }

        @JvmStatic
        fun Parcel.checkDataPosition(end: Int) {
            // Any mismatch throws, so reading fewer bytes than declared fails here just like
            // reading past the end.
            if (dataPosition() != end) {
                throw A2.c_2("Overread allowed size end=$end", this)
            }
        }

        @JvmStatic
        fun intEquals(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        fun intMatches(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        fun extractParameterName(type: x_2): tc.e_2? {
            val annotation = type.annotations.a(Sb.m_2.r) ?: return null
            // Returns null unless the annotation has exactly one value, since singleOrNull also
            // yields null for several values.
            val value = annotation.c().values.singleOrNull() as? yc.v_2 ?: return null
            val name = value.a as String? ?: return null
            // Names that fail this check return null instead of throwing.
            if (!tc.e_2.g(name)) {
                return null
            }
            return tc.e_2.e(name)
        }

        @JvmStatic
        fun filterAndMap(items: List<*>, predicate: Function1<*, *>): List<*> {
            val sequence = items.asSequence()
            val filter = FilterPredicate(4, predicate)
            return sequence.filter(filter).map(ItemMapper(23)).toList()
        }

        @JvmStatic
        fun filterNotNullValues(map: Map<*, *>): Map<Any?, Any> {
            return buildMap {
                for ((key, value) in map) {
                    // Entries with null values are dropped and the rest keep the source map's
                    // iteration order.
                    if (value != null) {
                        put(key, value)
                    }
                }
            }
        }

        @JvmStatic
        fun findElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
                if (element.key == key) element else null

        @JvmStatic
        fun x_2.contextReceiverTypes(): List<x_2> {
            isFunctionType()
            val count = contextReceiverCount()
            return if (count == 0) {
                emptyList()
            } else {
                // The first count entries are the context receivers, matching the order
                // createFunctionType builds.
                s().subList(0, count).map { (it as Q_2).b() }
            }
        }

        @JvmStatic
        fun functionClassKind(descriptor: Vb.g_2): Tb.e_2? {
            // Non-class descriptors and those failing the built-in check give null instead of
            // throwing.
            if (descriptor !is Vb.e_2) {
                return null
            }
            if (!Sb.h_2.H(descriptor)) {
                return null
            }
            val fqName = Ac.f_2.h(descriptor)
            // A root or unsafe name yields null.
            if (fqName.d() && !fqName.a.isEmpty()) {
                val shortName = fqName.f().b()
                val parent = fqName.g().e()
                return D8.d_2.u(shortName, parent)?.a
            }
            return null
        }
    }
}
