// Library helpers that R8 merged into Helpers (Helpers.kt; README, "Files out of the build"). The
// sign-in library's AuthSdkState.toActivityResult is in Helpers.kt, and so is the scheme
// repository's createCoroutineStream; its coreUidFrom (with PassportUid.toCoreUid) is a
// second copy of the built Helpers.uidToCore (the same number in the environment of the same id;
// conversion.uidToCore is a third).
package app.util2

import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import util.math.MathConstants
import com.yandex.passport.api.PassportUid
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.mvi.StoreExecutor
import com.yandex.passport.common.network.ApiFailure
import com.yandex.passport.common.network.ApiResult
import com.yandex.passport.common.network.ApiSuccess
import com.yandex.passport.internal.ui.DialogContent
import com.yandex.passport.internal.ui.DialogDismissAction
import com.yandex.passport.internal.ui.DialogRestart
import java.io.ByteArrayInputStream
import java.io.IOException
import io.reactivex.Observable
import com.gojuno.koptional.Some

@field:Volatile var enabled: Boolean = true

var bitMask: Int = 0xfffffe

abstract class HelpersMerged {
    abstract fun asString(): String
}

/**
 * Reads from a [ByteArrayInputStream] data that has its length encoded as the 2
 * bytes at the beginning and the rest is written using that length.
 */
@Throws(IOException::class)
fun readLengthPrefixedBytes(stream: ByteArrayInputStream): ByteArray =
    readVarLong(
        stream,
        (Math.ceil(Math.log(UShort.MAX_VALUE.toDouble()) / MathConstants.logOfTwo) / 8).toInt()
    ).toInt().let { size ->
        ByteArray(size).also { data ->
            val readBytes = try {
                stream.read(data)
            } catch (e: IOException) {
                throw IOException(
                    "Error while reading variable-length data",
                    e
                )
            }

            // Any short read fails, including -1 at end of stream. With a 2-byte length the size
            // is 0 to 65535.
            if (readBytes != size) {
                throw IOException("Incomplete data. Expected $size bytes, had $readBytes.")
            }
        }
    }

fun rememberActivityResultLauncher(
    contract: h.a_2,
    onResult: (Any?) -> Unit,
    composer: O.p_2
): e.i_2 {
    composer.Q(-1408504823)
    O.d_2.M(contract, composer)
    val currentOnResult = O.d_2.M(onResult, composer)
    val key = o9.m_2.J(arrayOf<Any>(), null, e.b_2.i, composer, 3072, 6) as String
    composer.Q(1418020823)
    var registryOwner = composer.k(e.g_2.a) as g.k?
    if (registryOwner == null) {
        // Walks up the context wrappers to the first one that owns a registry.
        var context = composer.k(AndroidCompositionLocals_androidKt.b) as Context?
        while (context is ContextWrapper && context !is g.k) {
            context = context.baseContext
        }
        // After the loop, a context that is still a ContextWrapper must be a g.k. A plain context
        // or a null context leaves no owner.
        registryOwner = if (context is ContextWrapper) context as g.k else null
    }
    composer.p(false)
    if (registryOwner == null) {
        throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
    }
    val activityResultRegistry = registryOwner.activityResultRegistry
    val empty = O.l_2.a

    composer.Q(-1672765924)
    var holderValue = composer.G()
    // The empty marker means nothing is stored in this slot yet. The holder is created once and
    // reused by later recompositions.
    if (holderValue === empty) {
        holderValue = e.a_2()
        composer.Z(holderValue)
    }
    val holder = holderValue as e.a_2
    composer.p(false)

    composer.Q(-1672765850)
    var launcherValue = composer.G()
    if (launcherValue === empty) {
        launcherValue = e.i_2(holder)
        composer.Z(launcherValue)
    }
    val launcher = launcherValue as e.i_2
    composer.p(false)

    composer.Q(-1672765582)
    // The registration is rebuilt whenever any of these five values differs from the stored one.
    val effectChanged = composer.f(holder) or composer.f(activityResultRegistry) or composer.f(key) or
        composer.f(contract) or composer.f(currentOnResult)
    var effectValue = composer.G()
    if (effectChanged || effectValue === empty) {
        val registration = Z8.f_2(holder, activityResultRegistry, key, contract, currentOnResult, 1)
        composer.Z(registration)
        effectValue = registration
    }
    @Suppress("UNCHECKED_CAST")
    val effect = effectValue as (Any?) -> Any?
    composer.p(false)

    // onResult is not among these keys, so a new callback alone does not recreate the disposable.
    val disposableChanged = composer.f(activityResultRegistry) or composer.f(key) or composer.f(contract)
    val disposableValue = composer.G()
    if (disposableChanged || disposableValue === empty) {
        composer.Z(O.D_2(effect))
    }
    composer.p(false)
    return launcher
}

fun setCallbackRecursive(view: View, callback: o9.t_2?) {
    // A u9.q_2 takes the callback, and its children, if any, are not visited.
    if (view is u9.q_2) {
        view.setImageChangeCallback(callback)
    } else if (view is ViewGroup) {
        var index = 0
        while (index < view.childCount) {
            val child = view.getChildAt(index++) ?: throw IndexOutOfBoundsException()
            setCallbackRecursive(child, callback)
        }
    }
}

fun P.D_2.pushIntArgument(index: Int, value: Int) {
    // One bit per argument index. With index 3 the mask is 8. Kotlin's shl uses only the low 5
    // bits of the shift, so only indices 0 to 31 are distinct.
    val mask = 1 shl index
    val pushed = g
    if ((pushed and mask) != 0) {
        // A second push of the same index is reported here before the bit is set again.
        O.d_2.S("Already pushed argument ${this.O().b(index)}")
    }
    g = mask or pushed
    val subtractedIndex = d - this.O().a
    // d minus O().a is the start of this frame's slice in c. The value lands at that start plus
    // index.
    c[subtractedIndex + index] = value
}

fun P.D_2.pushObjectArgument(index: Int, value: Any?) {
    val mask = 1 shl index
    val pushed = h
    if ((pushed and mask) != 0) {
        O.d_2.S("Already pushed argument ${this.O().c(index)}")
    }
    h = mask or pushed
    val subtractedIndex = f - this.O().b
    e[subtractedIndex + index] = value
}

/**
 * Copies the bitmap shown by [view] into [target]; without one, the copy is handed to a
 * callback that runs now or after the next layout of [view].
 */
fun copyDrawableToImage(view: View, target: ImageView) {
    // Only a BitmapDrawable inside an ImageView is copied at once. Every other case goes through
    // rebind.
    val drawable = (view as? ImageView)?.drawable as? BitmapDrawable
    val bitmap = drawable?.bitmap
    if (bitmap != null) {
        target.setImageBitmap(bitmap)
        return
    }

    val rebind = o9.t_2(view, target)
    when {
        !a7.l0_2.w(view) -> view.addOnLayoutChangeListener(b6.e_2(2, rebind))
        a7.l0_2.w(view) && !view.isLayoutRequested -> rebind.invoke()
        else -> view.addOnLayoutChangeListener(b6.e_2(2, rebind))
    }
}

/**
 * Edges become origin plus size: Rect(10, 20, 110, 70) gives 10, 20, 100, 50.
 */
fun Rect.toRectBounds(): Se.w_2 = Se.w_2(
    left,
    top,
    right - left,
    bottom - top
)

fun coreUidFrom(passportUid: PassportUid): Uid = passportUid.toCoreUid()

fun PassportUid.toCoreUid(): Uid = Uid(
    SharedHelpers.toCoreEnvironment(environment),
    value
)

fun showPanel(
    title: String,
    subtitle: String?,
    positiveText: String,
    negativeText: String,
    cancelable: Boolean,
    cancelableOnTouchOutside: Boolean,
    onPositive: () -> Unit,
    onNegative: () -> Unit,
    onDismiss: () -> Unit,
    composer: O.p_2,
    changed: Int
) {
    composer.R(2010632557)
    // Each parameter has a 3-bit slot after bit 0: title in 0x6, subtitle 0x30, positiveText
    // 0x180, negativeText 0xc00, cancelable 0x6000, cancelableOnTouchOutside 0x30000, then the
    // three callbacks. A slot the caller left at zero is filled by comparing with the stored
    // value; subtitle, cancelable and cancelableOnTouchOutside are always given a fixed mark.
    var dirty = (if ((changed and 6) == 0) (if (composer.f(title)) 4 else 2) or changed else changed) or 0x30
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(positiveText)) 256 else 128)
    }
    var flags = (if ((changed and 0xc00) == 0) dirty or (if (composer.f(negativeText)) 2048 else 1024) else dirty) or 0x36000
    if ((0x180000 and changed) == 0) {
        flags = flags or (if (composer.h(onPositive)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        flags = flags or (if (composer.h(onNegative)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        flags = flags or (if (composer.h(onDismiss)) 67108864 else 33554432)
    }
    val shownSubtitle: String?
    var isCancelable = cancelable
    var isCancelableOnTouchOutside = cancelableOnTouchOutside
    // 38347922 is 0x2492492: bit 0 clear and the lowest bit of each of the nine 3-bit slots set.
    // Only on that match, and when the composer allows it, is the body skipped and the given
    // subtitle kept.
    if ((0x2492493 and flags) == 38347922 && composer.x()) {
        composer.K()
        shownSubtitle = subtitle
    } else {
        // The dismiss action is rebuilt when the onDismiss slot holds 0x4000000 or nothing is
        // stored yet.
        val keysChanged = ((0xe000 and flags) == 16384) or ((flags and 0xe000000) == 67108864)
        var dismissValue = composer.G()
        if (keysChanged || dismissValue === O.l_2.a) {
            dismissValue = DialogDismissAction(true, onDismiss)
            composer.Z(dismissValue)
        }
        @Suppress("UNCHECKED_CAST")
        val onDismissRequest = dismissValue as () -> Unit
        val properties = W0.i_2(4, true, true)
        isCancelable = true
        K2.x_2.a(
            onDismissRequest,
            properties,
            W.f_2.b(
                -1682660746,
                DialogContent(title, null, positiveText, onPositive, negativeText, onNegative),
                composer
            ),
            composer,
            384
        )
        shownSubtitle = null
        isCancelableOnTouchOutside = true
    }
    // The restart captures the values left by the branch above. After a composing pass it replays
    // subtitle as null and both cancel flags as true, together with the caller's changed.
    val scope = composer.r()
    if (scope != null) {
        scope.d = DialogRestart(
            title,
            shownSubtitle,
            positiveText,
            negativeText,
            isCancelable,
            isCancelableOnTouchOutside,
            onPositive,
            onNegative,
            onDismiss,
            changed
        )
    }
}

fun mapClassToType(klass: Class<*>): yc.f_2 {
    var dimensions = 0
    var currentClass = klass
    // Array<IntArray> gives 2 dimensions here, with int as the base class.
    while (currentClass.isArray) {
        dimensions++
        currentClass = currentClass.componentType
    }

    if (currentClass.isPrimitive) {
        if (currentClass == Void.TYPE) {
            return yc.f_2(tc.b_2.j(Sb.m_2.d.g()), dimensions)
        }
        val primitiveType = Bc.c_2.b(currentClass.name).d()
        // For primitive arrays the innermost dimension folds into the primitive array type.
        // int[][] becomes the e-type of int with 1 dimension left.
        if (dimensions > 0) {
            return yc.f_2(tc.b_2.j((primitiveType.e as Lazy<*>).value as tc.c_2), dimensions - 1)
        }
        return yc.f_2(tc.b_2.j((primitiveType.d as Lazy<*>).value as tc.c_2), dimensions)
    }
    val classId = bc.d_2.a(currentClass)
    // A class id listed in Ub.d_2.h replaces the Java id; any other class keeps its own.
    val mappedClassId = Ub.d_2.h.get(classId.b().i()) as tc.b_2?
    return yc.f_2(mappedClassId ?: classId, dimensions)
}

fun classInternalName(klass: Vb.e_2, typeMappingConfiguration: mc.e_2): String {
    val container = klass.l_4()
    var name: tc.e_2? = klass.name
    if (name != null) {
        if (name.c) {
            name = tc.g_2.c
        }
    } else {
        name = tc.g_2.c
    }
    val identifier = name!!.c()
    if (container is Vb.D_2) {
        val fqName = (container as Yb.C_2).g
        // A package member becomes slash-separated: package a.b with class C gives "a/b/C". The
        // root package gives the bare identifier.
        return if (!fqName.d()) fqName.b().replace('.', '/') + "/" + identifier else identifier
    }
    val containerClass = container as? Vb.e_2
        ?: throw IllegalArgumentException("Unexpected container: $container for $klass")
    // A nested class is named from its container's internal name, built recursively, and its
    // identifier, with '$' as separator.
    return A0.Y_2.j(classInternalName(containerClass, typeMappingConfiguration), identifier, '$')
}

fun createTransitionSnapshot(
    view: View,
    sceneRoot: ViewGroup,
    transition: o9.j_2,
    startLocation: IntArray
): View {
    // A snapshot cached on the view is returned as is, so repeated calls add no second copy to the
    // overlay.
    val cache = view.getTag(R.id.slt_cached_animation_view)
    if (cache is View) {
        return cache
    }

    val dest = ImageView(view.context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        copyDrawableToImage(view, this)
        // Overlay children get no layout pass from sceneRoot, so the snapshot is sized to the view
        // here.
        measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
        )
        layout(0, 0, view.width, view.height)
    }.also { dest ->
        val pos = IntArray(2)
        sceneRoot.getLocationOnScreen(pos)
        // This turns the screen position into sceneRoot-local coordinates. A start of (300, 500)
        // with sceneRoot at (0, 200) gives an offset of (300, 300).
        dest.offsetLeftAndRight(startLocation[0] - pos[0])
        dest.offsetTopAndBottom(startLocation[1] - pos[1])
    }

    view.setTag(R.id.slt_cached_animation_view, dest)
    sceneRoot.overlay.apply {
        // The original is hidden while the snapshot stands in its place.
        view.visibility = View.INVISIBLE
        add(dest)
        transition.a(n9.q_2(view, this, dest, 2))
        setCallbackRecursive(view, o9.t_2(dest, view))
        if (!dest.isAttachedToWindow) {
            setCallbackRecursive(view, null)
        } else {
            dest.addOnAttachStateChangeListener(A0.t1_2(dest, 6, view))
        }
    }
    return dest
}

/**
 * Only IllegalStateException is swallowed.
 */
fun ma.b_2.endTransactionQuietly() {
    try {
        b.endTransaction()
    } catch (e: IllegalStateException) {
        // Ignore
    }
}

inline fun Int.intEquals(other: Int): Boolean =
    this == other

fun Int.intEqualsCheck(other: Int): Boolean {
    return this == other
}

fun getSingletonProvider(scope: Observable<Any?>): bb.u_2 {
    val source = scope.r(Some::class.java)
    return source.map(N4.a_2.d)
}

/**
 * 86,400,000 ms per day: 1.5 days gives 129,600,000.
 */
val Double.daysToMillis: Double
    get() = (this * 86400000).normalizeZero

/**
 * 60,000 ms per minute: 2.5 minutes gives 150,000.
 */
val Double.minutesToMillis: Double
    get() = (this * 60000).normalizeZero

/** Turns negative zero into positive zero. */
val Double.normalizeZero: Double
    get() = if (this == 0.0) 0.0 else this

/**
 * Resolves a color state list resource through the compat loader, falling back to
 * [TypedArray.getColorStateList].
 */
fun getColorStateListOrResource(
    context: Context,
    array: TypedArray,
    index: Int
): ColorStateList? {
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, 0)
        // getResourceId returns 0 when the value is not a resource. That case, and a null from the
        // compat loader, fall through to the array's own value.
        if (resourceId != 0) {
            i1.a_2.c(context, resourceId)?.let {
                return it
            }
        }
    }
    return array.getColorStateList(index)
}

fun getColorStateListFromWrapper(
    context: Context,
    wrapper: j0.b_2,
    index: Int
): ColorStateList? {
    val typedArray = wrapper.c as TypedArray
    if (typedArray.hasValue(index)) {
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId != 0) {
            i1.a_2.c(context, resourceId)?.let {
                return it
            }
        }
    }
    return wrapper.v(index)
}

fun getCallables(
    scope: Dc.o_2,
    kindFilter: Dc.f_2?,
    mask: Int
): Collection<*> {
    // Bit 0 of mask replaces kindFilter with Dc.f_2.m. Other bits are ignored.
    val filter = if ((mask and 1) != 0) Dc.f_2.m else kindFilter
    return scope.f(filter, Dc.l_2.i)
}

/**
 * Resolves a drawable resource through the compat loader, falling back to
 * [TypedArray.getDrawable].
 */
fun getDrawableOrResource(
    context: Context,
    array: TypedArray,
    index: Int
): Drawable? {
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, 0)
        if (resourceId != 0) {
            SharedHelpers.getDrawable(context, resourceId)?.let {
                return it
            }
        }
    }
    return array.getDrawable(index)
}

fun createResult(resolver: X0.j_2): X0.l_2 {
    val completer = X0.i_2()
    completer.c = X0.n_2()
    val future = X0.l_2(completer)
    completer.b = future
    // The resolver's class is the default tag, replaced only by a non-null tag that the resolver
    // returns.
    completer.a = resolver.javaClass
    try {
        val tag = resolver.b(completer)
        if (tag != null) {
            completer.a = tag
        }
    } catch (e: Exception) {
        // A failing resolver does not throw to the caller. The exception goes into future.c, and
        // the future is still returned.
        future.c.l(e)
    }
    return future
}

/**
 * Checks if the current font scale is equal to or larger than 1.3.
 */
val Context.isLargeFontScale: Boolean
    get() = resources.configuration.fontScale >= 1.3f

fun trace(
    tracer: J2.z_2,
    label: String,
    executor: S2.i_2,
    block: () -> Unit
): J2.z_2 {
    val state = androidx.lifecycle.J_2(J2.z_2.c)
    createResult(J2.E_2(executor, tracer, label, block, state))
    return J2.z_2()
}

fun <T, R> ApiResult<T>.map(transform: (T) -> R): ApiResult<R> {
    if (this is ApiSuccess) {
        return ApiSuccess(transform(this.value))
    } else if (this is ApiFailure) {
        // The failure is rewrapped with the same error, and transform is never called.
        return ApiFailure(this.error)
    } else {
        throw NoWhenBranchMatchedException()
    }
}

fun mapKotlinType(
    kotlinType: Kc.x_2,
    mode: mc.p_2,
    writeGenericType: (Kc.x_2, Any, mc.p_2) -> Unit
): Any {
    val typeMappingConfiguration = mc.e_2.d
    // When d8.a_2.G holds, the type is rebuilt with one extra parameter made from the old return
    // type. Its return type becomes builtIns' o(), its nullability is kept, and the result is
    // mapped again.
    if (d8.a_2.G(kotlinType)) {
        d8.a_2.G(kotlinType)
        val builtIns = android.support.v4.media.session.a_2.v0(kotlinType)
        val annotations = kotlinType.annotations
        val receiverType = d8.a_2.B(kotlinType)
        val contextReceiverTypes = d8.a_2.y(kotlinType)
        @Suppress("UNCHECKED_CAST")
        val parameterTypes = (d8.a_2.C(kotlinType) as Iterable<Kc.Q_2>).map { it.b() }
        val attributes = Kc.I_2.d
        val continuationConstructor = Sb.o_2.a.u()
        d8.a_2.F(kotlinType)
        val returnType = (kotlinType.s().last() as Kc.Q_2).b()
        val suspendParameterTypes = parameterTypes + Kc.e_2.r(
            attributes,
            continuationConstructor,
            r8.e_2.I(android.support.v4.media.session.a_2.x(returnType)),
            false
        )
        val nullableAnyType = android.support.v4.media.session.a_2.v0(kotlinType).o()
        val suspendFunType = d8.a_2.j(
            builtIns,
            annotations,
            receiverType,
            contextReceiverTypes,
            suspendParameterTypes,
            nullableAnyType,
            false
        ).v0_3(kotlinType.H())
        return mapKotlinType(suspendFunType, mode, writeGenericType)
    }

    val typeConstructor = Lc.m_2.b.V(kotlinType)
    var builtInType: Any? = null
    if (Lc.g_2.y(typeConstructor)) {
        if (typeConstructor !is Kc.M_2) {
            throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $typeConstructor, ${typeConstructor::class}")
        }
        val primitiveType = Sb.h_2.t(typeConstructor.k() as Vb.e_2)
        if (primitiveType != null) {
            // Ordinals 0 to 7 map in order onto mc.j_2.a to h. Any other ordinal throws.
            val jvmPrimitive = when (primitiveType.ordinal) {
                0 -> mc.j_2.a
                1 -> mc.j_2.b
                2 -> mc.j_2.c
                3 -> mc.j_2.d
                4 -> mc.j_2.e
                5 -> mc.j_2.f
                6 -> mc.j_2.g
                7 -> mc.j_2.h
                else -> throw NoWhenBranchMatchedException()
            }
            val isNullable = Lc.g_2.H(kotlinType) || Lc.g_2.u(kotlinType, ec.x_2.p)
            builtInType = r8.e_2.j(jvmPrimitive, isNullable)
        } else {
            if (typeConstructor !is Kc.M_2) {
                throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $typeConstructor, ${typeConstructor::class}")
            }
            val arrayType = Sb.h_2.r(typeConstructor.k() as Vb.e_2)
            if (arrayType != null) {
                val jvmPrimitive = Bc.c_2.p.get(arrayType) as Bc.c_2?
                if (jvmPrimitive == null) {
                    Bc.c_2.a(4)
                    throw NullPointerException()
                }
                builtInType = mc.e_2.c("[" + jvmPrimitive.c())
            } else {
                if (typeConstructor !is Kc.M_2) {
                    throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $typeConstructor, ${typeConstructor::class}")
                }
                val classifier = typeConstructor.k()
                if (classifier != null && Sb.h_2.H(classifier)) {
                    if (typeConstructor !is Kc.M_2) {
                        throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $typeConstructor, ${typeConstructor::class}")
                    }
                    val fqName = Ac.f_2.h(typeConstructor.k() as Vb.e_2)
                    val classId = Ub.d_2.f(fqName)
                    if (classId != null) {
                        // Read-only collections keep their Kotlin mapping unless the mode asks otherwise.
                        val isMutableCollection = !mode.g &&
                            (Ub.d_2.n as Iterable<*>).any { (it as Ub.c_2).a == classId }
                        if (!isMutableCollection) {
                            builtInType = mc.e_2.d(Bc.b_2.b(classId).e())
                        }
                    }
                }
            }
        }
    }
    if (builtInType != null) {
        val mapped = r8.e_2.j(builtInType, mode.a)
        writeGenericType(kotlinType, mapped, mode)
        return mapped
    }

    val kotlinTypeConstructor = kotlinType.G()
    if (kotlinTypeConstructor is Kc.w_2) {
        // An intersection type can be mapped only through its alternative; without one the mapping
        // fails.
        val alternative = kotlinTypeConstructor.a
        if (alternative == null) {
            val types = kotlinTypeConstructor.b
            throw AssertionError(
                "There should be no intersection type in existing descriptors, but found: " + types.joinToString()
            )
        }
        return mapKotlinType(android.support.v4.media.session.a_2.Q0(alternative), mode, writeGenericType)
    }
    val descriptor = kotlinTypeConstructor.k()
        ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")
    if (Mc.i_2.f(descriptor)) {
        val errorType = mc.e_2.d("error/NonExistentClass")
        descriptor as Vb.e_2
        return errorType
    }
    val isClass = descriptor is Vb.e_2
    val isForAnnotationParameter = mode.c
    if (isClass && Sb.h_2.y(kotlinType)) {
        if (kotlinType.s().size != 1) {
            throw UnsupportedOperationException("arrays must have one type argument")
        }
        val memberProjection = kotlinType.s()[0] as Kc.Q_2
        val memberType = memberProjection.b()
        val elementType: Any
        // Projection kind 2 maps the element to java/lang/Object without looking at the member
        // type.
        if (memberProjection.a() == 2) {
            elementType = mc.e_2.d("java/lang/Object")
        } else {
            val projectionKind = memberProjection.a()
            val elementMode: mc.p_2
            if (!isForAnnotationParameter) {
                // Outside annotation parameters, the element mode depends on the projection kind.
                // A null variant falls back to mode itself.
                elementMode = when (x.i_2.c(projectionKind)) {
                    0 -> mode.i ?: mode
                    1 -> mode.h ?: mode
                    else -> mode.f ?: mode
                }
            } else {
                elementMode = mode
            }
            elementType = mapKotlinType(memberType, elementMode, writeGenericType)
        }
        return mc.e_2.c("[" + mc.e_2.h(elementType as mc.j_2))
    }
    if (isClass) {
        if (wc.h_2.b(descriptor) && !mode.b) {
            // The recursive call builds a mode with true in place of mode.b, so mapping the
            // underlying type cannot take this branch a second time.
            val underlyingType = Kc.c_2.d(kotlinType, HashSet<Any?>()) as Kc.x_2?
            if (underlyingType != null) {
                return mapKotlinType(
                    underlyingType,
                    mc.p_2(mode.a, true, mode.c, mode.d, mode.e, mode.f, mode.g, mode.h, mode.i, false, 512),
                    writeGenericType
                )
            }
        }
        val mapped: mc.h_2
        if (isForAnnotationParameter && Sb.h_2.b(descriptor as Vb.e_2, Sb.m_2.P)) {
            mapped = mc.e_2.d("java/lang/Class")
        } else {
            var enumClassIfEnumEntry = descriptor as Vb.e_2
            enumClassIfEnumEntry.a()
            // When Z() is 4, the containing declaration is named instead of this one.
            if (enumClassIfEnumEntry.Z() == 4) {
                enumClassIfEnumEntry = enumClassIfEnumEntry.l_4() as Vb.e_2
            }
            mapped = mc.e_2.d(classInternalName(enumClassIfEnumEntry.a(), typeMappingConfiguration))
        }
        writeGenericType(kotlinType, mapped, mode)
        return mapped
    }
    if (descriptor is Vb.Q_2) {
        val representativeType = android.support.v4.media.session.a_2.z0(descriptor)
        // Only the representative type is mapped, with its nullability taken from kotlinType and
        // with Tc.c_2.h in place of the caller's writeGenericType.
        return mapKotlinType(
            if (kotlinType.H()) Kc.a0_2.g(representativeType, true) else representativeType,
            mode,
            Tc.c_2.h
        )
    }
    if (descriptor !is Ic.u_2 || !mode.j) {
        throw UnsupportedOperationException("Unknown type $kotlinType")
    }
    return mapKotlinType(descriptor.a1(), mode, writeGenericType)
}

fun mc.k.writeAnnotation(
    annotation: Annotation,
    annotationType: Class<*>
) {
    for (method in annotationType.declaredMethods) {
        val value = try {
            // A null member value throws here. An IllegalAccessException skips only this member.
            method.invoke(annotation)!!
        } catch (e: IllegalAccessException) {
            continue
        }
        val name = tc.e_2.e(method.name)
        var clazz: Class<*> = value.javaClass
        if (clazz == Class::class.java) {
            this.r(name, mapClassToType(value as Class<*>))
        } else if (ac.c_2.a.contains(clazz)) {
            this.t(name, value)
        } else if (Enum::class.java.isAssignableFrom(clazz)) {
            if (!clazz.isEnum) {
                // An enum constant with a body has an anonymous subclass that is not an enum
                // itself. Its enclosing class is the enum type.
                clazz = clazz.enclosingClass
            }
            this.p(name, bc.d_2.a(clazz), tc.e_2.e((value as Enum<*>).name))
        } else if (Annotation::class.java.isAssignableFrom(clazz)) {
            // At runtime an annotation instance is a proxy whose only interface is the annotation
            // type. single() throws if there is any other count.
            val annotationClass = clazz.interfaces.single()
            val nested = this.o(bc.d_2.a(annotationClass), name)
            if (nested != null) {
                nested.writeAnnotation(value as Annotation, annotationClass)
            }
        } else {
            if (!clazz.isArray) {
                throw UnsupportedOperationException("Unsupported annotation argument value ($clazz): $value")
            }
            val arrayVisitor = this.D(name)
            if (arrayVisitor != null) {
                val componentType = clazz.componentType
                if (componentType.isEnum) {
                    val enumClassId = bc.d_2.a(componentType)
                    for (element in value as Array<*>) {
                        arrayVisitor.s0(enumClassId, tc.e_2.e((element as Enum<*>).name))
                    }
                } else if (componentType == Class::class.java) {
                    for (element in value as Array<*>) {
                        arrayVisitor.t0(mapClassToType(element as Class<*>))
                    }
                } else if (Annotation::class.java.isAssignableFrom(componentType)) {
                    for (element in value as Array<*>) {
                        val nested = arrayVisitor.Q(bc.d_2.a(componentType))
                        if (nested != null) {
                            nested.writeAnnotation(element as Annotation, componentType)
                        }
                    }
                } else {
                    for (element in value as Array<*>) {
                        arrayVisitor.S(element)
                    }
                }
                arrayVisitor.n()
            }
        }
    }
    this.n()
}

/** Reads a big-endian unsigned number stored in [byteCount] bytes. */
@Throws(IOException::class)
fun readVarLong(stream: ByteArrayInputStream, byteCount: Int): Long {
    // More than 8 bytes would shift the first ones out of the 64-bit Long.
    if (byteCount > 8) {
        throw IllegalArgumentException("Could not read a number of more than 8 bytes.")
    }
    var result = 0L
    for (index in 0 until byteCount) {
        val read = stream.read()
        // -1 marks end of stream. index is the number of bytes read so far.
        if (read < 0) {
            throw IOException("Missing length bytes: Expected $byteCount, got $index.")
        }
        // Big-endian: bytes 0x01 and 0x02 give 0x0102, which is 258. Eight bytes with the top bit
        // set give a negative Long. A byteCount of 0 or less returns 0 without reading.
        result = (result shl 8) or read.toLong()
    }
    return result
}

// MVIKotlin's store factory (app/util2/Helpers.kt; the build uses MVIKotlin itself).
fun v6.e_2.createStore(
    initialState: Any?,
    bootstrapper: C3.a_2?,
    executorFactory: () -> StoreExecutor,
    reducer: C3.b_2
): G3.b_2 {
    val executor = executorFactory()
    val store = G3.b_2(initialState, bootstrapper, executor, reducer)
    D3.a_2.a()
    // h is set before wiring, so running this again on the same store adds no second set of
    // observers.
    if (!store.h) {
        store.h = true
        val intentObserver = G4.B_2.S(store::onIntent)
        store.d.e(intentObserver)
        val actionObserver = G4.B_2.S(store::onAction)
        store.e.e(actionObserver)
        val messagesObserver = G3.a_2(store)
        E3.c_2.a(executor.messages, messagesObserver)
        // The bootstrapper gets its hook before invoke, so the hook is in place while it runs.
        bootstrapper?.h(A0.d0_2(18, store))
        bootstrapper?.invoke()
    }
    return store
}
