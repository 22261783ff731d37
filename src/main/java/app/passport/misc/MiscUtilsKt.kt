/*
 * Small Android helpers: exception throwers, JSON array editing, main-thread checks, activity
 * lookup, resource-id and color parsing, theme attribute lookup, key-action mapping, duration
 * rounding and client credential selection. The functions share no state and can be called in any
 * order. Most either return a value or throw IllegalArgumentException or IllegalStateException on
 * input they can't handle.
 */
@file:JvmName("MiscUtilsKt")

package app.passport.misc

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Looper
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.properties.PassportProperties2
import java.util.Objects
import org.json.JSONArray

/**
 * Always throws, so it never returns normally.
 */
fun throwIllegalArgument(s: String) {
    throw IllegalArgumentException(s)
}

fun throwIllegalState(s: String) {
    throw IllegalStateException(s)
}

fun throwIllegalStateMessage(s: String) {
    throw IllegalStateException(s)
}

/**
 * The block gets a separate list holding the receiver's items, so adding, removing or reordering
 * entries in it leaves the receiver's length and order unchanged. The result is a new JSONArray
 * built from the edited list.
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

/**
 * Looper.myLooper() is null on a thread without a looper, so such a thread also counts as not
 * being the main thread here.
 */
fun checkMainThread() {
    val mainLooper = Looper.getMainLooper()
    val looper = Looper.myLooper()
    if (mainLooper != looper) {
        // The message is built but not reported anywhere.
        "Code run not in main thread!" + " " + Objects.toString(mainLooper) + " " + Objects.toString(looper)
    }
}

fun Context.findActivity(): Activity {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> {
            var baseContext: Context = this
            // Unwraps the chain through baseContext until an Activity is reached. For example, a
            // ContextThemeWrapper around an Activity takes one step. A context in the chain that
            // is neither an Activity nor a ContextWrapper ends the search with an exception.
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

fun getClientCredentials(properties: PassportProperties2, environment: Environment): ClientCredentials {
    // An explicit entry in the properties wins. valueOf throws if the API enum has no constant
    // with this environment's name.
    val credentials = properties.credentials[com.yandex.passport.api.Environment.valueOf(environment.name)]
    if (credentials != null) {
        return credentials
    }
    // The fallback pair is chosen by ordinal. Ordinals 0 and 4 map to the same pair, and any other
    // ordinal throws.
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

fun resolveThemeAttribute(context: Context, resId: Int): Int {
    val typedValue = TypedValue()
    // With resolveRefs set to true, reference chains are followed, so data holds the final value
    // rather than a reference id.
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
 * ACTION_DOWN maps to 2 and ACTION_UP to 1. Any other action, such as ACTION_MULTIPLE, maps to 0.
 */
fun getEventActionType(event: KeyEvent): Int = when (event.action) {
    KeyEvent.ACTION_DOWN -> 2
    KeyEvent.ACTION_UP -> 1
    else -> 0
}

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
            // "#abc" becomes "ffaabbcc", so it is fully opaque.
            String(charArrayOf('f', 'f', r, r, g, g, b, b))
        }
        5 -> {
            val c1 = colorString[1]
            val c2 = colorString[2]
            val c3 = colorString[3]
            val c4 = colorString[4]
            // The first digit is alpha, so "#8abc" becomes "88aabbcc".
            String(charArrayOf(c1, c1, c2, c2, c3, c3, c4, c4))
        }
        7 -> "ff" + colorString.substring(1)
        9 -> colorString.substring(1)
        else -> throw IllegalArgumentException("Unknown color $colorString")
    }
    // Parsing as Long and then truncating keeps the low 32 bits, so an alpha of 0x80 or more
    // yields a negative Int. For example, "ffaabbcc" gives 0xFFAABBCC. A non-hex digit makes
    // toLong throw NumberFormatException.
    return hex.toLong(16).toInt()
}

fun roundDuration(duration: Long): Long {

    // Floors the value to a step that grows with its size. For example, 87 becomes 80, 137 becomes
    // 100, 1350 becomes 1200 and 7999 becomes 7000. Negative values become 0, and anything from
    // 50000 up becomes 50000.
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
