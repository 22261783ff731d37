package app.passport.misc

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Looper
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import buffer.Buffer
import builtins.SpecialTypeMarks
import builtins.SpecialTypes
import challengeweb.ChallengeWebViewScreen
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.ui.progress.ProgressProperties
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.ui.bouncer.challenge.ChallengeViewModel
import com.yandex.passport.internal.ui.challenge.WebCase
import com.yandex.passport.internal.ui.common.screen.ErrorScreen
import com.yandex.passport.internal.ui.sloth.plusdevices.ManagingPlusDevicesViewModel
import com.yandex.passport.internal.ui.sloth.plusdevices.SlothComponent
import config.FetchConfig
import crashshield.CrashShield
import declarations.AccessorDescriptor
import declarations.FunctionDeclaration
import declarations.NamedDeclaration
import declarations.ParameterDescriptor
import declarations.ValueParameter
import density.TextDensity
import descriptors.Callable
import descriptors.CallableMember
import descriptors.ClassDescriptor
import descriptors.ConstructorDescriptor
import descriptorutils.Identifiers
import diff.TextDiff
import effects.CollectEffect
import effects.SlothScreen
import fieldtypes.FieldConstants
import fieldtypes.FieldType
import fieldtypes.ListFieldType
import fieldtypes.MapFieldType
import font.FontFamilyResolver
import hex.HexUtils
import input.EventPass
import input.LoginAccountSpec
import input.QueryHost
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import jvmtypes.JvmTypeDescriptor
import jvmtypes.JvmTypeMode
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.createCoroutine
import kotlin.coroutines.resume
import kotlin.math.pow
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import layout.TextFieldStyle
import layout.TextState
import org.json.JSONArray
import paragraph.ParagraphLayout
import progressui.ProgressContent
import signature.SignatureMode
import metro.surface.AccountSpec
import store.SwitchMarker
import typemapping.JvmDescriptorMapper
import types.TypeKinds

// The class of this file, handed to the crash shield as the reporting owner.
private val fileClass: Class<*> = object {}.javaClass.enclosingClass

fun throwIllegalArgument(s: String) {
    throw IllegalArgumentException(s)
}

fun throwIllegalState(s: String) {
    throw IllegalStateException(s)
}

fun throwIllegalStateMessage(s: String) {
    throw IllegalStateException(s)
}

fun canonicalizeHost(s: String): String? {
    if (s.contains(":")) {
        val address: InetAddress? = if (s.startsWith("[") && s.endsWith("]")) {
            parseIpv6(1, s.length - 1, s)
        } else {
            parseIpv6(0, s.length, s)
        }
        if (address == null) {
            return null
        }
        val bytes = address.address
        // IPv4-mapped addresses come back from InetAddress as 4-byte addresses and take the dotted
        // branch below.
        if (bytes.size == 16) {
            // Find the longest run of zero groups (at least two groups) to print as "::".
            var runStart = 0
            var longestRunLength = 0
            var longestRunOffset = -1
            while (runStart < bytes.size) {
                var runEnd = runStart
                while (runEnd < 16 && bytes[runEnd] == 0.toByte() && bytes[runEnd + 1] == 0.toByte()) {
                    runEnd += 2
                }
                val runLength = runEnd - runStart
                // Runs are counted in bytes, so 4 means two groups. A single zero group is printed
                // as "0". On a tie, the first run wins because the test is strict.
                if (runLength > longestRunLength && runLength >= 4) {
                    longestRunOffset = runStart
                    longestRunLength = runLength
                }
                runStart = runEnd + 2
            }
            val buffer = Buffer()
            var i = 0
            while (i < bytes.size) {
                // 58 is ':'. The group after the run writes its own leading ':', which makes "::".
                // A run that ends the address gets the second ':' here.
                if (i == longestRunOffset) {
                    buffer.writeByte(58)
                    i += longestRunLength
                    if (i == 16) {
                        buffer.writeByte(58)
                    }
                } else {
                    if (i > 0) {
                        buffer.writeByte(58)
                    }
                    buffer.writeHex((((bytes[i].toInt() and 255) shl 8) or (bytes[i + 1].toInt() and 255)).toLong())
                    i += 2
                }
            }
            return buffer.readString()
        } else {
            if (bytes.size != 4) {
                throw AssertionError("Invalid IPv6 address: '$s'")
            }
            return address.hostAddress
        }
    } else {
        try {
            // IDN.toASCII throws IllegalArgumentException for invalid names, which ends in null.
            val ascii = IDN.toASCII(s)
            val locale = Locale.US
            val lowerCase = ascii.lowercase(locale)
            if (lowerCase.length == 0) {
                return null
            }
            val length = lowerCase.length
            var i = 0
            while (true) {
                if (i >= length) {
                    return lowerCase
                }
                val c = lowerCase[i]
                // Control characters, non-ASCII and characters that are forbidden in a host.
                if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) {
                    break
                }
                i++
            }
            return null
        } catch (e: IllegalArgumentException) {
        }
        return null
    }
}

/**
 * Parses the text between start and limit into 16 bytes; b is the next byte to fill, compress is
 * where "::" sits, groupOffset is where the current group's text starts. Returns null on any
 * syntax error.
 */
fun parseIpv6(start: Int, limit: Int, input: String): InetAddress? {
    val address = ByteArray(16)
    var b = 0
    var compress = -1
    var groupOffset = -1
    var i = start
    while (i < limit) {
        // More than eight groups is an error.
        if (b == 16) {
            return null
        }
        if (i + 2 <= limit && input.startsWith("::", i)) {
            // "::" stands for the zero groups that are filled in after parsing.
            if (compress != -1) {
                return null
            }
            // The "::" reserves one zero group at once, so "1::2" fills bytes 0-1 and 4-5 and
            // leaves 2-3 zero before the tail is moved.
            b += 2
            if (i + 2 == limit) {
                compress = b
                break
            }
            compress = b
            groupOffset = i + 2
        } else {
            if (b != 0) {
                if (!input.startsWith(":", i)) {
                    if (input.startsWith(".", i)) {
                        // Dotted IPv4 suffix: re-read the last group as four decimal octets.
                        val addressOffset = b - 2
                        var octet = addressOffset
                        var pos = groupOffset
                        while (pos < limit) {
                            if (octet == 16) {
                                return null
                            }
                            if (octet != addressOffset) {
                                if (input[pos] != '.') {
                                    return null
                                }
                                pos++
                            }
                            var value = 0
                            var end = pos
                            while (end < limit) {
                                val c = input[end]
                                if (c < '0' || c > '9') {
                                    break
                                }
                                // A multi-digit octet may not start with 0, so "01" is rejected,
                                // and each octet must stay at or below 255.
                                if (value == 0 && pos != end) {
                                    return null
                                }
                                value = value * 10 + (c - '0')
                                if (value > 255) {
                                    return null
                                }
                                end++
                            }
                            if (end - pos == 0) {
                                return null
                            }
                            address[octet] = value.toByte()
                            octet++
                            pos = end
                        }
                        // Exactly four octets are needed; they take the re-read group plus one
                        // more group.
                        if (octet == b + 2) {
                            b += 2
                            break
                        }
                    }
                    return null
                }
                i++
            }
            groupOffset = i
        }
        i = groupOffset
        var value = 0
        while (i < limit) {
            val digit = HexUtils.parseHexDigit(input[i])
            if (digit == -1) {
                break
            }
            value = (value shl 4) + digit
            i++
        }
        val groupLength = i - groupOffset
        // Empty groups and groups longer than four hex digits are rejected.
        if (groupLength == 0 || groupLength > 4) {
            return null
        }
        address[b] = ((value ushr 8) and 255).toByte()
        address[b + 1] = (value and 255).toByte()
        b += 2
    }
    if (b != 16) {
        if (compress == -1) {
            return null
        }
        // Slides the groups after "::" to the end and zeroes the gap. For "1::2": b = 6 and
        // compress = 4, so bytes 4-5 move to 14-15 and bytes 4 to 13 become zero.
        val count = b - compress
        System.arraycopy(address, compress, address, 16 - count, count)
        Arrays.fill(address, compress, 16 - b + compress, 0.toByte())
    }
    return InetAddress.getByAddress(address)
}

/**
 * Always rounds to one decimal, half up for positive values. For 2.46: 24.6 truncates to 24, the
 * fraction 0.6 lifts it to 25, and the result is "2.5".
 */
fun formatDecimal(value: Float): String {
    if (value.isNaN()) {
        return "NaN"
    }
    if (value.isInfinite()) {
        return if (value < 0.0f) "-Infinity" else "Infinity"
    }
    val decimals = maxOf(1, 0)
    val multiplier = 10.0f.pow(decimals)
    val scaled = value * multiplier
    val truncated = scaled.toInt()
    val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / multiplier
    return if (decimals > 0) rounded.toString() else rounded.toInt().toString()
}

fun createDefaultConfig(): FetchConfig {
    val fetchConfig = FetchConfig(2, false)
    fetchConfig.extra = null
    return fetchConfig
}

@Composable
fun ChallengeScreen(
    webCase: WebCase,
    progressProperties: ProgressProperties,
    key: String = ChallengeViewModel::class.simpleName ?: "BouncerChallengeScreen",
    onChallengeFinished: (String) -> Unit
) {
    val component = PassportDi.getComponent().createBouncerChallengeComponentBuilder()
        .setWebCase(webCase).build()
    val factory = component.getViewModelFactory()
    val vm: ChallengeViewModel = viewModel(key = key, factory = factory)
    val state by vm.uiState.collectAsState()

    // Once a result exists, the callback gets its data and no web view is drawn.
    val result = state.result
    if (result != null) {
        onChallengeFinished(result.data)
        return
    }
    val context = LocalContext.current
    ChallengeWebViewScreen(
        state = state.webView,
        eventReporter = component.getEventReporter(),
        urlChecker = component.getUrlChecker(),
        progressProperties = progressProperties,
        onNavigateBack = { },
        onReload = { vm.onReload() },
        onDismissDialog = { context.findActivity().finish() })
}

@Composable
fun PlusDevicesScreen(
    component: SlothComponent,
    onExit: () -> Unit,
    onResultCode: (resultCode: Int) -> Unit,
) {
    val factory = component.getViewModelFactory()
    val vm: ManagingPlusDevicesViewModel = viewModel(factory = factory)
    val state by vm.uiState.collectAsState()
    // Saved across recreation. Progress is hidden on the first frame and shown only after the
    // first effect runs.
    val progressVisible = rememberSaveable { mutableStateOf(false) }

    CollectEffect(vm.exitEvents) { onExit() }
    LaunchedEffect(Unit) {
        progressVisible.value = true
    }

    val resultCode = state.resultCode
    if (resultCode != null) {
        // Keyed on the code, so each distinct code is delivered once rather than on every
        // recomposition.
        LaunchedEffect(resultCode) {
            onResultCode(resultCode)
        }
    }

    val error = state.error
    // Precedence: the error screen, then the sloth screen, then progress.
    if (error != null) {
        ErrorScreen(error, true, onRetry = { vm.retry() })
        return
    }

    val slothParams = state.slothParams
    if (slothParams != null) {
        SlothScreen(
            slothParams,
            component.getSlothScreenComponentBuilder(),
            { vm.onResult(it) },
            { vm.onError(it) },
            { vm.onEvent(it) }
        )
        return
    }

    if (progressVisible.value) {
        ProgressContent(properties = component.getProgressProperties(), isDialog = false)
    }
}

fun createStyledText(
    value: String,
    textFieldStyle: TextFieldStyle,
    placeholderColor: Long,
    textAlignMode: TextDensity,
    visualTransformation: FontFamilyResolver,
    maxErrorLines: Int,
): TextState {
    return TextState(
        ParagraphLayout(
            value,
            textFieldStyle,
            emptyList(), emptyList(), visualTransformation, textAlignMode
        ),
        maxErrorLines,
        false,
        placeholderColor
    )
}

/**
 * The block edits a copy; the result is a new JSONArray and the receiver is left as it was.
 */
fun JSONArray.mapJsonArray(block: (MutableList<Any>) -> Unit): JSONArray {
    val length = length()
    val list = ArrayList<Any>(length)
    for (i in 0 until length) {
        list.add(get(i))
    }
    val mutableList = list.toMutableList()
    block(mutableList)
    return JSONArray(mutableList)
}

fun checkMainThread() {
    val mainLooper = Looper.getMainLooper()
    val looper = Looper.myLooper()
    if (mainLooper != looper) {
        // The message is built but not reported anywhere.
        "Code run not in main thread!" + " " + Objects.toString(mainLooper) + " " + Objects.toString(looper)
    }
}

/**
 * Waits on the Final pass until no pointer change is still pressed. It returns at once if none is
 * pressed now.
 */
suspend fun awaitFinalState(q: QueryHost) {
    var changes = q.node.currentEvent.changes
    while (changes.any { it.pressed }) {
        changes = q.awaitEvent(EventPass.Final).changes
    }
}

suspend fun awaitCloseProducer(scope: ProducerScope<*>, block: () -> Unit) {
    // This must run in the producer's own coroutine. block runs in finally, so it also runs on
    // cancellation.
    check(coroutineContext[Job] === scope) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            scope.invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        block()
    }
}

/**
 * The handler coroutine is registered and started while holding the handlers monitor. block then
 * runs in the caller's context through withContext. Cancelling the caller passes the cause to the
 * host.
 */
suspend fun withLockedCallback(lock: LoginAccountSpec, block: suspend QueryHost.() -> Unit) {
    val context = coroutineContext
    val handlerBlock: suspend QueryHost.() -> Unit = {
        val host = this
        withContext(context) { host.block() }
    }
    suspendCancellableCoroutine<Unit> { continuation ->
        val host = QueryHost(lock, continuation)
        synchronized(lock.handlers) {
            lock.handlers.add(host)
            handlerBlock.createCoroutine(host, host).resume(Unit)
        }
        continuation.invokeOnCancellation { host.cancel(it) }
    }
}

/**
 * Returns the common prefix length as start. end is the changed length in right and deltaCost is
 * the changed length in left. For "abc" to "abXc": start 2, end 1, deltaCost 0.
 */
fun diffStrings(left: String, right: String): TextDiff {
    if (left.length > right.length) {
        // Always works with left as the shorter string; swapping the inputs swaps end and
        // deltaCost back.
        val diff = diffStrings(right, left)
        return TextDiff(start = diff.start, end = diff.deltaCost, deltaCost = diff.end)
    }

    var suffixStart = right.length - 1
    val maxSuffixStart = right.length - left.length
    var prefixEnd = 0

    // The prefix stops before suffixStart, so the prefix and suffix never overlap.
    while (prefixEnd < suffixStart && prefixEnd < left.length && left[prefixEnd] == right[prefixEnd]) {
        ++prefixEnd
    }

    // The suffix is matched with both strings aligned at their ends; maxSuffixStart is the length
    // difference.
    while (suffixStart - maxSuffixStart >= prefixEnd && left[suffixStart - maxSuffixStart] == right[suffixStart]) {
        --suffixStart
    }

    val suffixStart1 = suffixStart + 1
    val length = suffixStart1 - prefixEnd
    return TextDiff(start = prefixEnd, end = length, deltaCost = length - maxSuffixStart)
}

/**
 * Null, OPTIONAL and REQUIRED collapse to REQUIRED or OPTIONAL by the flag. List and map types
 * keep their inner type and only change required. Any other type throws.
 */
fun changeFieldType(immutable: FieldType?, required: Boolean): FieldType {
    var `type`: FieldType = FieldConstants.REQUIRED
    if (immutable == null || immutable == FieldConstants.OPTIONAL || immutable == `type`) {
        if (!required) {
            `type` = FieldConstants.OPTIONAL
        }
    } else if (immutable is ListFieldType) {
        `type` = ListFieldType(immutable.itemType, required)
    } else {
        if (immutable !is MapFieldType) {
            throw IllegalStateException("Unknown field type")
        }
        `type` = MapFieldType(required, immutable.valueType)
    }

    return `type`
}

/**
 * Bit 1 of mask adds the return type and bit 2 adds the name. An extension receiver is written as
 * the first parameter.
 */
fun Callable.renderJvmSignature(mask: Int): String {
    val includeReturnValue = mask and 1 != 0
    val includeName = mask and 2 != 0

    val sb = StringBuilder()
    if (includeName) {
        val name = if (this is ConstructorDescriptor) "<init>" else (this as NamedDeclaration).getName().asString()
        sb.append(name)
    }
    sb.append("(")
    val extensionReceiverParameter = this.getReceiverParameter()
    val mode = SignatureMode.DEFAULT
    if (extensionReceiverParameter != null) {
        val type = extensionReceiverParameter.getType()
        sb.append(JvmDescriptorMapper.mapType(type, JvmTypeMode.DEFAULT, mode) as JvmTypeDescriptor)
    }
    for (valueParameterDescriptor in this.getValueParameters() as List<ParameterDescriptor>) {
        val type = (valueParameterDescriptor as ValueParameter).getType()
        sb.append(JvmDescriptorMapper.mapType(type, JvmTypeMode.DEFAULT, mode) as JvmTypeDescriptor)
    }
    sb.append(")")
    if (includeReturnValue) {
        if (this is ConstructorDescriptor) {
            sb.append("V")
        } else {
            val returnType = this.getReturnType()!!
            // Only non-nullable Unit on a non-accessor maps to "V". Accessors and nullable Unit
            // are mapped as real types.
            if (SpecialTypes.isTypeOf(returnType, SpecialTypeMarks.UNIT) && !TypeKinds.isNullable(this.getReturnType()!!) && this !is AccessorDescriptor) {
                sb.append("V")
            } else {
                val returnType2 = this.getReturnType()!!
                sb.append(JvmDescriptorMapper.mapType(returnType2, JvmTypeMode.DEFAULT, mode) as JvmTypeDescriptor)
            }
        }
    }

    return sb.toString()
}

fun getOwnerSignature(descriptor: CallableMember): String? {
    if (Identifiers.isHidden(descriptor)) return null

    val ownerClass = descriptor.getContainingDeclaration() as? ClassDescriptor ?: return null

    if (ownerClass.getName().isSpecial) return null

    val function = descriptor.getOriginal() as? FunctionDeclaration ?: return null
    // 3 asks for both the name and the return type.
    val signature = function.renderJvmSignature(3)
    return AccountSpec.signature(ownerClass, signature)
}

/**
 * toIndex equal to size is allowed, as an exclusive end.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

suspend fun awaitDispatch(store: SwitchMarker, transform: suspend (Any?) -> Unit): Any? {
    // The lambda gives back the value it received, so transform only observes it.
    return store.update { value ->
        transform(value)
        value
    }
}

/**
 * Walks the ContextWrapper chain to the first Activity. It throws if the chain ends in a context
 * that is not a wrapper.
 */
fun Context.findActivity(): Activity {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> {
            var baseContext: Context = this
            while (true) {
                if (baseContext is ContextWrapper) {
                    if (baseContext is Activity) {
                        break
                    }
                    baseContext = (baseContext as ContextWrapper).baseContext
                } else {
                    throw IllegalStateException("Unknown view context $baseContext".toString())
                }
            }
            baseContext as Activity
        }
        else -> throw IllegalStateException("Unknown view context $this".toString())
    }
}

fun View.findActivityFromView(): Activity {
    return context.findActivity()
}

/**
 * A missing class gives null silently. Any other throwable is reported to CrashShield, and later
 * calls then return null at once.
 */
fun loadClassOrNull(s: String): Class<*>? {
    return if (CrashShield.isCrashing(fileClass)) {
        null
    } else {
        try {
            Class.forName(s)
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, fileClass)
            null
        }
    }
}

/**
 * Without Resources, only the hex id is returned, as in "#7f010002".
 */
fun resourceIdToString(res: Resources?, resourceId: Int): String {
    if (res == null) {
        return "#" + Integer.toHexString(resourceId)
    }
    val packageName: String
    val separator: String
    // Package id 0x7f belongs to the app itself and is written without a package.
    if ((resourceId ushr 24) and 255 != 127) {
        packageName = res.getResourcePackageName(resourceId)
        separator = ":"
    } else {
        packageName = ""
        separator = ""
    }
    val resourceTypeName = res.getResourceTypeName(resourceId)
    val resourceEntryName = res.getResourceEntryName(resourceId)

    val b = StringBuilder(packageName.length + 1 + separator.length + resourceTypeName.length + 1 + resourceEntryName.length)
    b.append("@")
    b.append(packageName)
    b.append(separator)
    b.append(resourceTypeName)
    b.append("/")
    b.append(resourceEntryName)
    return b.toString()
}

/**
 * An entry in credentialsMap overrides the built-in pair. The fallback is chosen by ordinal, so
 * reordering the Environment constants changes which pair is used. Ordinals 0 and 4 share one
 * pair.
 */
fun getClientCredentials(properties: PassportProperties2, environment: Environment): ClientCredentials {
    val credentials = properties.credentialsMap[environment]
    if (credentials != null) {
        return credentials
    }
    return when (environment.ordinal) {
        0 -> ClientCredentials(
            "ixnjS4SWsp6DD8fshySJ/ClWdh38gE/8EyyCvNaD+qEPmlANxFG2IvCpi9PDzl/E",
            "iU22SNiVvsrSCJG7hy2Or80ApPky0d92/7+fYSB60nZjmc18fduySNaiLpXlwdwk"
        )
        1 -> ClientCredentials(
            "0Bq1GdKTvs3bW5K4hyTZqKLDqiRQCxIOYPkslQWQTF+xkOoYmSo2leSvphu6RUu7",
            "jUy+StjEtZ7aCsfuhymO+zwotxbOaHjQps9n68SHQf/9qsHcz/t0nEVCGsXb5FCX"
        )
        2 -> ClientCredentials(
            "30iwH9LBts7aWsa+h3jW+Pw2Nhffr9+OKE6kZUd3myxUewFcIBLQ/nPv9h9McIAP",
            "3xG+HNSdvpjXXMe4h3/W+5IuRDGIssyuQYxU9exB1baFb1Y+JYPq4PI56ipR46e8"
        )
        3 -> ClientCredentials(
            "jR7jHtedspuBDcWwhyzXr+A3fH9NCkmIYIZDJhzdjkmVJOK45TpuMjtfPn/sK7Rj",
            "iU/iStTH5JjVXca5hyXZrRCSbGY5saNhDO+KLyv3DFmc3Lp/dhXLbW+/NPRoElOo"
        )
        4 -> ClientCredentials(
            "ixnjS4SWsp6DD8fshySJ/ClWdh38gE/8EyyCvNaD+qEPmlANxFG2IvCpi9PDzl/E",
            "iU22SNiVvsrSCJG7hy2Or80ApPky0d92/7+fYSB60nZjmc18fduySNaiLpXlwdwk"
        )
        else -> throw IllegalArgumentException("Unknown environment $environment")
    }
}

/**
 * Same rules as loadClassOrNull: a missing method gives null, anything else is reported.
 */
fun getMethodOrNull(clazz: Class<*>, name: String, vararg parameterTypes: Class<*>): Method? {
    if (CrashShield.isCrashing(fileClass)) {
        return null
    }
    return try {
        clazz.getMethod(name, *parameterTypes)
    } catch (e: NoSuchMethodException) {
        null
    } catch (e: Throwable) {
        CrashShield.handleThrowable(e, fileClass)
        null
    }
}

fun resolveThemeAttribute(context: Context, resId: Int): Int {
    val typedValue = TypedValue()
    // resolveRefs is true, so references are followed to their final value.
    if (!context.theme.resolveAttribute(resId, typedValue, true)) {
        throw IllegalArgumentException(
            String.format(
                "%1\$s requires a value for the %2\$s attribute to be set in your theme.",
                context.javaClass.canonicalName,
                context.resources.getResourceName(resId)
            )
        )
    }
    return typedValue.data
}

/**
 * DOWN maps to 2, UP maps to 1, and any other action maps to 0.
 */
fun getEventActionType(event: KeyEvent): Int = when (event.action) {
    KeyEvent.ACTION_DOWN -> 2
    KeyEvent.ACTION_UP -> 1
    else -> 0
}

/**
 * Once CrashShield marks this file as crashing, nothing is invoked. Access errors and exceptions
 * thrown by the method give null without a report. A receiver that is not a clazz instance fails
 * the cast and is reported.
 */
fun invokeMethodOrNull(clazz: Class<*>, method: Method, obj: Any?, vararg args: Any?): Any? {
    if (CrashShield.isCrashing(fileClass)) {
        return null
    }
    try {
        // A null obj is passed through as is, as for a static method.
        val receiver = if (obj != null) clazz.cast(obj) else obj
        try {
            return method.invoke(receiver, *args)
        } catch (e: IllegalAccessException) {
        } catch (e: InvocationTargetException) {
        }
        return null
    } catch (e: Throwable) {
        CrashShield.handleThrowable(e, fileClass)
        return null
    }
}

/**
 * Accepts #RGB, #ARGB, #RRGGBB and #AARRGGBB. "#abc" becomes "ffaabbcc". Non-hex digits throw
 * NumberFormatException.
 */
fun resolveColorFromString(colorString: String): Int {
    if (colorString.length <= 0) {
        throw IllegalArgumentException("Expected color string, actual string is empty")
    }
    if (colorString[0] != '#') {
        throw IllegalArgumentException("Unknown color $colorString")
    }
    // Short forms are expanded to AARRGGBB-sized hex; a missing alpha becomes "ff".
    val hex = when (colorString.length) {
        4 -> {
            val r = colorString[1]
            val g = colorString[2]
            val b = colorString[3]
            String(charArrayOf('f', 'f', r, r, g, g, b, b))
        }
        5 -> {
            val c1 = colorString[1]
            val c2 = colorString[2]
            val c3 = colorString[3]
            val c4 = colorString[4]
            String(charArrayOf(c1, c1, c2, c2, c3, c3, c4, c4))
        }
        7 -> "ff" + colorString.substring(1)
        9 -> colorString.substring(1)
        else -> throw IllegalArgumentException("Unknown color $colorString")
    }
    // Parsed as Long, then truncated to Int, so an opaque color gives a negative Int.
    return hex.toLong(16).toInt()
}

/**
 * Buckets a duration downward onto a coarser grid as it grows. For example, 1370 becomes 1200 and
 * 73 becomes 60. Negative values give 0, and anything from 50000 up gives 50000.
 */
fun roundDuration(duration: Long): Long {

    return when {
        duration < 0 -> 0
        duration < 100 -> 20 * (duration / 20)
        duration < 1000 -> 100 * (duration / 100)
        duration < 2000 -> 200 * (duration / 200)
        duration < 5000 -> 500 * (duration / 500)
        duration < 10000 -> 1000 * (duration / 1000)
        duration < 20000 -> 2000 * (duration / 2000)
        duration < 50000 -> 5000 * (duration / 5000)
        else -> 50000
    }
}
