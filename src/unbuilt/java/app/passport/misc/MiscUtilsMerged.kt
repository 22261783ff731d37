// Library code that R8 merged into the sign-in library's MiscUtilsKt (app/passport/misc/MiscUtilsKt.kt,
// in the build, holds the library's own helpers). Each piece is a second copy of a served library's code,
// so this file stays out of the build (README, "Files out of the build"):
// - OkHttp's host canonicalizer (canonicalizeHost, parseIpv6: okhttp3.internal's HostnamesKt);
// - Jetpack Compose: ui-util's Float.toStringAsFixed (formatDecimal), foundation's text field layout
//   (createStyledText, diffStrings), ui's pointer input (awaitFinalState, withLockedCallback);
// - kotlinx-coroutines' awaitClose (awaitCloseProducer) and androidx DataStore's update (awaitDispatch);
// - kotlin-reflect's JVM signature mapping (renderJvmSignature, getOwnerSignature);
// - protobuf-lite's field type change (changeFieldType);
// - kotlin-stdlib's checkToIndex;
// - Facebook SDK's crash shield helpers (fileClass, loadClassOrNull, getMethodOrNull, invokeMethodOrNull);
// - createDefaultConfig, a library's fetch config default (config.FetchConfig; nothing calls it).
package app.passport.misc

import buffer.Buffer
import builtins.SpecialTypeMarks
import builtins.SpecialTypes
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
import paragraph.ParagraphLayout
import signature.SignatureMode
import metro.surface.AccountSpec
import store.SwitchMarker
import typemapping.JvmDescriptorMapper
import types.TypeKinds

// The class of this file, handed to the crash shield as the reporting owner.
private val fileClass: Class<*> = object {}.javaClass.enclosingClass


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


