// Library helpers that R8 merged into CommonUtils (CommonUtils.kt). Nothing in the program calls them and their
// libraries are not here, so they stay out of the build (README, "Files out of the build").
package app.utils

import A0.P_2
import A0.z0_2
import D.J_2
import D.K_2
import D.L_2
import D.M_2
import G4.B_2
import O.p_2
import X.k
import X.m_2
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.DisplayMetrics
import android.util.Pair
import android.view.ViewGroup
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.C_2
import com.facebook.FacebookException
import com.facebook.HttpMethod
import com.facebook.z_2
import com.yandex.passport.api.k0_2
import com.yandex.passport.common.core.g_2
import com.yandex.passport.data.models.w_2
import com.yandex.passport.internal.network.q_2
import com.yandex.passport.internal.properties.s_2
import com.yandex.passport.internal.report.W6
import com.yandex.passport.internal.ui.challenge.logout.LogoutActivity
import h3.h_2
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Arrays
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import metro.surface.D_2
import metro.surface.E_2
import metro.surface.H_2
import n9.r_2
import org.joda.time.LocalTime
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import sa.Ae_2
import sa.Be_2
import sa.Dg_2
import sa.L7
import sa.Se_2
import sa.Te_2
import sa.Z7_2
import sa.Z8_2
import sa.ae_2
import sa.be_2
import sa.ce_2
import sa.dg_2
import sa.e8_2
import sa.ec_2
import sa.eg_2
import sa.fc_2
import sa.n5_2
import sa.o5_2
import sa.p5_2
import sa.q5_2
import sa.r5_2
import sa.s5_2
import sa.sg_2
import sa.tg_2
import sa.ug_2
import sa.v8
import sa.vg
import sa.vh_2
import sa.w8
import sa.x8
import sa.ze_2
import sd.u_2
import io.reactivex.Single
import io.reactivex.Scheduler

abstract class CommonUtilsMerged {
    abstract fun currentIndex(): Int

    abstract fun itemCount(): Int

    abstract fun metrics(): DisplayMetrics

    open fun rangeExtent(): Int {
        return 0
    }

    open fun rangeOffset(): Int {
        return 0
    }

    open fun shapeHeight(): Float {
        return when (this) {
            is Y9.e_2 -> this.b
            is Y9.d_2 -> this.a * 2
            else -> throw NoWhenBranchMatchedException()
        }
    }

    open fun shapeWidth(): Float {
        return when (this) {
            is Y9.e_2 -> this.a
            is Y9.d_2 -> this.a * 2
            else -> throw NoWhenBranchMatchedException()
        }
    }

    open fun scrollTo(position: Int, sizeUnit: Dg_2, animated: Boolean) {
    }

    abstract fun scrollToEdge(animated: Boolean)

    abstract fun jumpTo(index: Int)

    abstract fun smoothJumpTo(index: Int)

    companion object {
        @JvmStatic
        fun sha1LittleEndianInt(value: String): Int {
            // Uses the first 4 of the 20 digest bytes, read little-endian. Example: a digest
            // starting 01 02 03 04 gives 0x04030201.
            return try {
                val digest = MessageDigest.getInstance("SHA-1")
                val data = value.toByteArray(Charsets.UTF_8)
                ByteBuffer.wrap(digest.digest(data))
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .int
            } catch (e: NoSuchAlgorithmException) {
                throw IllegalStateException(e)
            }
        }

        @JvmStatic
        fun loadEmojiConsistencySet(): Set<*> {
            return try {
                // Called through reflection because this Android API may be absent. Any failure, a
                // null result, or any element that is not an IntArray gives an empty set.
                val set = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null)
                    ?: return emptySet<Any>()

                (set as Set<*>).takeIf { value ->
                    value.all { entry -> entry is IntArray }
                } ?: emptySet()
            } catch (t: Throwable) {
                emptySet()
            }
        }

        @JvmStatic
        fun splitPrefixAndValue(nameWithNamespace: String): Pair<String?, String>? {
            if (C4.a_2.b(CommonUtils::class.java)) {
                return null
            }
            return try {
                val separatorIndex = nameWithNamespace.indexOf(':')
                val namespace: String?
                val key: String
                // Splits only on the first ':' and only if something follows it. Examples:
                // "og:title" gives ("og", "title"), "a:b:c" gives ("a", "b:c"), and "og:" or
                // "title" give (null, the whole string).
                if (separatorIndex != -1 && nameWithNamespace.length > separatorIndex + 1) {
                    namespace = nameWithNamespace.substring(0, separatorIndex)
                    key = nameWithNamespace.substring(separatorIndex + 1)
                } else {
                    namespace = null
                    key = nameWithNamespace
                }
                Pair(namespace, key)
            } catch (t: Throwable) {
                C4.a_2.a(t, CommonUtils::class.java)
                null
            }
        }

        @JvmStatic
        fun computeAlignmentFlags(args: L0.A_2, index: Int): Int {
            val canExpand = args.a(L0.A_2.e) >= 0
            val bottomAnchored = L0.w_2.a(index, 1)
            // Bit 1 means canExpand and bit 2 means bottomAnchored. For example, both set gives 3.
            return when {
                bottomAnchored && canExpand -> 3
                canExpand -> 1
                bottomAnchored -> 2
                else -> 0
            }
        }

        @JvmStatic
        fun areSameShadowStyle(a: e8_2?, b: e8_2?): Boolean {
            if (a == null && b == null) return true
            return B_2.B(a?.c, b?.c) &&
                B_2.B(a?.f, b?.f) &&
                B_2.B(a?.d, b?.d) &&
                B_2.B(a?.a, b?.a) &&
                B_2.B(a?.e, b?.e) &&
                B_2.B(a?.b, b?.b)
        }

        @JvmStatic
        fun areSameBorder(a: vh_2?, b: vh_2?): Boolean {
            if (a == null && b == null) return true
            return B_2.B(a?.a, b?.a) && B_2.B(a?.d, b?.d) && B_2.B(a?.c, b?.c)
        }

        @JvmStatic
        fun areSameSpacing(a: Z8_2?, b: Z8_2?): Boolean {
            if (a == null && b == null) return true
            return B_2.B(a?.b, b?.b) && B_2.B(a?.a, b?.a)
        }

        @JvmStatic
        fun areSameRange(a: L7?, b: L7?): Boolean {
            if (a == null && b == null) return true
            return B_2.B(a?.a, b?.a) && B_2.B(a?.b, b?.b)
        }

        @JvmStatic
        fun areSameItemPosition(a: Be_2?, b: Be_2?): Boolean {
            return when (a) {
                is ze_2 -> b is ze_2 && B_2.B(a.b.a, b.b.a) && B_2.B(a.b.b, b.b.b)
                is Ae_2 -> b is Ae_2 && B_2.B(a.b.a, b.b.a)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun areSameColorStop(a: ec_2?, b: ec_2?): Boolean {
            if (a == null && b == null) return true
            return B_2.B(a?.a, b?.a) && B_2.B(a?.b, b?.b)
        }

        @JvmStatic
        fun resolveGradient(
            gradient: fc_2,
            resolver: ga.h_2,
        ): Q9.a_2 {
            // Stops, when present, take priority over the legacy color list c. colors and
            // positions stay parallel in sorted order.
            val sortedStops = gradient.b
                ?.let { it.sortedWith(P_2(7, resolver)) }

            if (sortedStops != null) {
                val colors = IntArray(sortedStops.size)
                val positions = FloatArray(sortedStops.size)
                var index = 0
                for (value in sortedStops.indices) {
                    colors[index] = sortedStops[value].a.a(resolver).toInt()
                    positions[index] =
                        sortedStops[value].b.a(resolver).toDouble().toFloat()
                    index++
                }
                return Q9.a_2(positions, colors)
            }

            val legacyGradient = gradient.c
                ?.let { it.a(resolver).toIntArray() }

            return if (legacyGradient != null) {
                // The legacy colors carry no positions.
                Q9.a_2(null, legacyGradient)
            } else {
                Q9.a_2.c
            }
        }

        @JvmStatic
        fun areSameStrokeStyle(a: Z7_2?, b: Z7_2?): Boolean {
            if (a == null) {
                return b == null
            }
            if (b == null) return false

            val left = a.b
            val right = b.b
            if (!B_2.B(left.a, right.a)) return false

            val rightStroke = right.b
            when (val leftStroke = left.b) {
                null -> if (rightStroke != null) return false

                is eg_2 -> {
                    if (rightStroke !is eg_2) return false
                    val leftShape = leftStroke.b
                    val rightShape = rightStroke.b
                    if (!B_2.B(leftShape.a, rightShape.a) ||
                        !areSameBorder(leftShape.e, rightShape.e) ||
                        !areSameSpacing(leftShape.d, rightShape.d) ||
                        !areSameSpacing(leftShape.c, rightShape.c) ||
                        !areSameSpacing(leftShape.b, rightShape.b)
                    ) {
                        return false
                    }
                }

                is dg_2 -> {
                    if (rightStroke !is dg_2) return false
                    val leftShape = leftStroke.b
                    val rightShape = rightStroke.b
                    if (!B_2.B(leftShape.a, rightShape.a) ||
                        !areSameBorder(leftShape.c, rightShape.c) ||
                        !areSameSpacing(leftShape.b, rightShape.b)
                    ) {
                        return false
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }

            return areSameBorder(left.c, right.c)
        }

        @JvmStatic
        fun areSameStatement(a: s5_2?, b: s5_2?): Boolean {
            if (a == null) return b == null
            if (a is r5_2) return b is r5_2 && B_2.B(a.b.a, b.b.a)
            if (a is n5_2) {
                if (b !is n5_2) return false
                val left = a.b
                val right = b.b
                // A null argument list counts as empty, so null and an empty list compare equal.
                // Arguments must match pairwise in order.
                val leftArguments = left.d.orEmpty()
                val rightArguments = right.d.orEmpty()
                return B_2.B(left.a, right.a) &&
                    B_2.B(left.b, right.b) &&
                    B_2.B(left.c, right.c) &&
                    leftArguments.size == rightArguments.size &&
                    leftArguments.zip(rightArguments).all { (first, second) ->
                        areSameArgument(first, second)
                    } &&
                    B_2.B(left.e, right.e) &&
                    B_2.B(left.f, right.f) &&
                    B_2.B(left.g, right.g)
            }
            if (a is o5_2) {
                if (b !is o5_2) return false
                val left = a.b
                val right = b.b
                val leftStops = left.b.orEmpty()
                val rightStops = right.b.orEmpty()
                return B_2.B(left.a, right.a) &&
                    B_2.C(left.c, right.c) &&
                    leftStops.size == rightStops.size &&
                    leftStops.zip(rightStops).all { (first, second) ->
                        areSameColorStop(first, second)
                    }
            }
            if (a is q5_2) {
                if (b !is q5_2) return false
                val left = a.b
                val right = b.b
                if (!areSameItemPosition(left.a, right.a) ||
                    !areSameItemPosition(left.b, right.b) ||
                    !B_2.C(left.c, right.c)
                ) {
                    return false
                }
                val rightEasing = right.d
                return when (val leftEasing = left.d) {
                    null -> rightEasing == null

                    is Se_2 -> {
                        rightEasing is Se_2 &&
                            B_2.B(leftEasing.b.a, rightEasing.b.a) &&
                            B_2.B(leftEasing.b.b, rightEasing.b.b)
                    }

                    is Te_2 -> {
                        rightEasing is Te_2 && B_2.B(leftEasing.b.a, rightEasing.b.a)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            if (a !is p5_2) {
                throw NoWhenBranchMatchedException()
            }
            if (b !is p5_2) return false
            if (!B_2.B(a.b.a, b.b.a)) return false
            val left = a.b.b
            val right = b.b.b
            // Two null parameter sets are equal. If only one is null, its fields are compared as
            // null.
            if ((left != null || right != null) &&
                (!B_2.B(left?.b, right?.b) ||
                    !B_2.B(left?.d, right?.d) ||
                    !B_2.B(left?.c, right?.c) ||
                    !B_2.B(left?.a, right?.a))
            ) {
                return false
            }
            return true
        }

        @JvmStatic
        fun areSameArgument(a: x8?, b: x8?): Boolean {
            if (a == null) return b == null
            if (a is w8) return b is w8
            if (a is v8) return b is v8 && B_2.B(a.b.a, b.b.a)
            throw NoWhenBranchMatchedException()
        }

        @JvmStatic
        fun areSameActionSpec(a: vg?, b: vg?): Boolean {
            if (a == null) return b == null
            if (a is sg_2) {
                return b is sg_2 &&
                    B_2.B(a.b.b, b.b.b) &&
                    B_2.B(a.b.a, b.b.a)
            }
            if (a is tg_2) {
                return b is tg_2 && B_2.B(a.b.a, b.b.a)
            }
            if (a !is ug_2) {
                throw NoWhenBranchMatchedException()
            }
            if (b !is ug_2) return false
            if (!B_2.B(a.b.a, b.b.a)) return false

            val aRotation = a.b.c
            val bRotation = b.b.c
            val aFrom = a.b.b
            val bFrom = b.b.b

            return B_2.B(aRotation?.b, bRotation?.b) &&
                B_2.B(aRotation?.a, bRotation?.a) &&
                B_2.B(aFrom?.b, bFrom?.b) &&
                B_2.B(aFrom?.a, bFrom?.a)
        }

        @JvmStatic
        fun areSameTransition(a: ce_2?, b: ce_2?): Boolean {
            if (a == null) return b == null
            if (a is ae_2) {
                return b is ae_2 &&
                    B_2.B(a.b.b, b.b.b) &&
                    B_2.B(a.b.a, b.b.a)
            }
            if (a !is be_2) {
                throw NoWhenBranchMatchedException()
            }
            return b is be_2 && B_2.B(a.b.a, b.b.a)
        }

        @JvmStatic
        fun bundleToJson(bundle: K4.g_2?): JSONObject? {
            if (C4.a_2.b(CommonUtils::class.java)) {
                return null
            }
            return try {
                // Returns null when bundle is null (the exception is caught below) or when h is
                // null.
                val parameters = bundle!!.h
                val builder = D8.d_2()
                var result: JSONObject? = null
                if (parameters != null) {
                    result = JSONObject()
                    val baseBundle: BaseBundle = parameters.b
                    for (key in baseBundle.keySet()) {
                        result.put(key, D_2.A(baseBundle.get(key), builder))
                    }
                }
                result
            } catch (t: Throwable) {
                C4.a_2.a(t, CommonUtils::class.java)
                null
            }
        }

        @JvmStatic
        fun convertJsonArray(jsonArray: JSONArray): JSONArray? {
            if (C4.a_2.b(CommonUtils::class.java)) {
                return null
            }
            return try {
                val result = JSONArray()
                var i = 0
                while (i < jsonArray.length()) {
                    val valueToPut = when (val value = jsonArray[i]) {
                        is JSONArray -> convertJsonArray(value)
                        is JSONObject -> convertJsonObject(value, true)
                        else -> value
                    }
                    result.put(valueToPut)
                    i++
                }
                result
            } catch (t: Throwable) {
                C4.a_2.a(t, CommonUtils::class.java)
                null
            }
        }

        @JvmStatic
        fun convertJsonObject(jsonObject: JSONObject?, publish: Boolean): JSONObject? {
            if (C4.a_2.b(CommonUtils::class.java)) {
                return null
            }
            if (jsonObject == null) return null
            return try {
                try {
                    val result = JSONObject()
                    val data = JSONObject()
                    val keys = jsonObject.names()

                    for (i in 0 until keys.length()) {
                        val key = keys.getString(i)
                        var value = jsonObject[key]
                        if (value is JSONObject) {
                            // Nested objects are always converted with publish = true, whatever
                            // the caller passed.
                            value = convertJsonObject(value, true)
                        } else if (value is JSONArray) {
                            value = convertJsonArray(value)
                        }

                        val namespaceParts = splitPrefixAndValue(key)!!
                        val namespace = namespaceParts.first
                        val newKey = namespaceParts.second

                        // With publish set, "fbsdk:" keys keep their full name at the top level.
                        // Other namespaced keys, except "og", move with the prefix stripped into
                        // the nested "data" object. "og:" and plain keys stay at the top level
                        // with the prefix stripped. Without publish, only "fb:" keys keep the full
                        // name.
                        if (publish) {
                            if (namespace != null && namespace == "fbsdk") {
                                result.put(key, value)
                            } else if (namespace != null && namespace != "og") {
                                data.put(newKey, value)
                            } else {
                                // Prefix stripping can map two keys to one name, for example
                                // "og:title" and "title". JSONObject.put keeps whichever comes
                                // later in names().
                                result.put(newKey, value)
                            }
                        } else if (namespace != null && namespace == "fb") {
                            result.put(key, value)
                        } else {
                            result.put(newKey, value)
                        }
                    }

                    // "data" is added only when non-empty. It replaces any top-level "data" key
                    // taken from the input.
                    if (data.length() > 0) {
                        result.put("data", data)
                    }

                    result
                } catch (e: JSONException) {
                    // The outer catch also catches this FacebookException, so the method returns
                    // null rather than throwing.
                    throw FacebookException("Failed to create json object from share content")
                }
            } catch (t: Throwable) {
                C4.a_2.a(t, CommonUtils::class.java)
                null
            }
        }

        @JvmStatic
        fun parseAccountInfo(uid: Int, body: String): g_2 {
            val json = D_2.c(W6(25))
            val passportTime = com.yandex.passport.common.time.a_2.c(0, uid, 0, 11)
            val serverInfo = json.b(body, w_2.Companion.serializer()) as w_2
            return com.yandex.passport.data.mapper.a_2.a(
                w_2.a(serverInfo, body, null, passportTime)
            )
        }

        @JvmStatic
        fun MediaType(result: String): u_2 {
            // Type and subtype are lowercased with Locale.US, so matching ignores case and does
            // not depend on the device locale.
            val typeSubtypeMatcher = u_2.d.matcher(result)
            if (!typeSubtypeMatcher.lookingAt()) {
                throw IllegalArgumentException("No subtype found for: \"$result\"")
            }

            val type = typeSubtypeMatcher.group(1).lowercase(Locale.US)
            val subtype = typeSubtypeMatcher.group(2).lowercase(Locale.US)

            val parameterNamesAndValues = mutableListOf<String?>()
            val parameterMatcher = u_2.e.matcher(result)
            var s = typeSubtypeMatcher.end()
            while (s < result.length) {
                // Each parameter must match starting exactly at the end of the previous match. Any
                // unmatched text fails the whole parse.
                parameterMatcher.region(s, result.length)
                if (!parameterMatcher.lookingAt()) {
                    throw IllegalArgumentException(
                        "Parameter is not formatted correctly: \"${
                            result.substring(s) + "\" for: \"" + result
                        }\""
                    )
                }

                val name = parameterMatcher.group(1)
                // A match with no name consumes input without adding a parameter.
                if (name == null) {
                    s = parameterMatcher.end()
                    continue
                }

                var value = parameterMatcher.group(2)
                if (value == null) {
                    value = parameterMatcher.group(3)
                } else if (value.startsWith("'") && value.endsWith("'") && value.length > 2) {
                    value = value.substring(1, value.length - 1)
                }

                // Names and values are stored interleaved: name0, value0, name1, value1.
                parameterNamesAndValues.add(name)
                parameterNamesAndValues.add(value)

                s = parameterMatcher.end()
            }

            return u_2(result, type, parameterNamesAndValues.toTypedArray())
        }

        @JvmStatic
        fun parseMediaTypeOrNull(result: String): u_2? {
            // Only IllegalArgumentException maps to null. Other exceptions still propagate.
            return try {
                MediaType(result)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        @JvmStatic
        fun getMillisBetween(currentTime: LocalTime, previousLocalTime: LocalTime): Long {
            val currentDateTime = currentTime.i()
            val previousDateTime = previousLocalTime.i()
            return if (previousDateTime.c(currentDateTime)) {
                previousDateTime.b() - currentDateTime.b()
            } else {
                previousDateTime.e(previousDateTime.a().h().a(1, previousDateTime.b())).b() -
                    currentDateTime.b()
            }
        }

        @JvmStatic
        fun parseAccessTokenJson(jsonObject: JSONObject): AccessToken {
            // Formats newer than version 1 are rejected. A missing required field throws
            // JSONException, and an unknown source name throws IllegalArgumentException from
            // valueOf.
            if (jsonObject.getInt("version") > 1) {
                throw FacebookException("Unknown AccessToken serialization format.")
            }
            val token = jsonObject.getString("token")
            val expires = Date(jsonObject.getLong("expires_at"))
            val permissionsJsonArray = jsonObject.getJSONArray("permissions")
            val declinedPermissionsJsonArray = jsonObject.getJSONArray("declined_permissions")
            val expiredPermissionsJsonArray = jsonObject.optJSONArray("expired_permissions")
            val lastRefresh = Date(jsonObject.getLong("last_refresh"))
            val source = AccessTokenSource.valueOf(jsonObject.getString("source"))
            val applicationId = jsonObject.getString("application_id")
            val userId = jsonObject.getString("user_id")
            // These fields are optional. A missing data-access time becomes Date(0), and a missing
            // graph_domain becomes null.
            val dataAccessExpirationTime = jsonObject.optLong("data_access_expiration_time", 0L)
            val dataAccessExpirationDate = Date(dataAccessExpirationTime)
            val graphDomain = jsonObject.optString("graph_domain", null)
            val permissions = x4.K_2.F(permissionsJsonArray)
            val declinedPermissions = x4.K_2.F(declinedPermissionsJsonArray)
            val expiredPermissions =
                if (expiredPermissionsJsonArray == null) ArrayList() else x4.K_2.F(expiredPermissionsJsonArray)

            return AccessToken(
                token,
                applicationId,
                userId,
                permissions,
                declinedPermissions,
                expiredPermissions,
                source,
                expires,
                lastRefresh,
                dataAccessExpirationDate,
                graphDomain
            )
        }

        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? {
            return com.facebook.e_2.g.k().a
        }

        @JvmStatic
        fun isFacebookTokenValid(): Boolean {
            val token = com.facebook.e_2.g.k().a
            // A token whose b equals the current instant still counts as valid.
            return token != null && !Date().after(token.b)
        }

        @JvmStatic
        fun hexDigitValue(c: Char): Int = when (c) {
            in '0'..'9' -> c.code - '0'.code
            in 'a'..'f' -> c.code - 'a'.code + 10
            else -> c.code - 'A'.code + 10
        }

        @JvmStatic
        fun appendNameValue(buffer: StringBuffer, nameValuePair: Od.a_2, unescapeMap: Hashtable<*, *>) {
            // Writes "name=value". It uses the short name from unescapeMap when the key is mapped,
            // otherwise the raw identifier b.b.
            val commonName = unescapeMap[nameValuePair.b] as String?
            if (commonName != null) {
                buffer.append(commonName)
            } else {
                buffer.append(nameValuePair.b.b)
            }
            buffer.append('=')
            buffer.append(toEscapedString(nameValuePair.c))
        }

        @JvmStatic
        fun unescapeDnValue(value: String): String {
            // The fast path applies when there is no backslash and no quote: it only trims, and
            // the trim also drops control characters, since it removes every char at or below ' '.
            if (value.isEmpty()) return value
            if (value.indexOf('\\') < 0 && value.indexOf('"') < 0) return value.trim { it <= ' ' }

            val chars = value.toCharArray()
            val result = StringBuffer(value.length)

            var startIndex = 0
            var escaped = false
            var quoted = false
            var nonSpaceFound = false
            var trailingSpaceStart = 0

            // A value starting with "\#" keeps that escape. The output still begins with an
            // escaped literal '#' and is not mistaken for the '#'-prefixed hex form.
            if (chars.first() == '\\' && chars[1] == '#') {
                result.append("\\#")
                startIndex += 2
            }

            var pendingHexDigit: Char = 0.toChar()
            for (index in startIndex until chars.size) {
                val ch = chars[index]
                if (ch != ' ') {
                    nonSpaceFound = true
                }

                // Unescaped quotes toggle quoted mode and are dropped. While quoted, a backslash
                // is copied literally.
                if (ch == '"') {
                    if (!escaped) quoted = !quoted else result.append(ch)
                } else if (ch == '\\' && !escaped && !quoted) {
                    // Records where the escaped character will land. A trailing space written as
                    // "\ " then survives the trim at the end. Example: "a\ " stays "a " while "a
                    // " becomes "a".
                    trailingSpaceStart = result.length
                    escaped = true
                    continue
                } else if (ch == ' ' && !escaped && !nonSpaceFound) {
                    continue
                } else if (escaped && ch.isDnHexDigit()) {
                    if (pendingHexDigit != 0.toChar()) {
                        result.append((hexDigitValue(pendingHexDigit) * 16 + hexDigitValue(ch)).toChar())
                        pendingHexDigit = 0.toChar()
                    } else {
                        pendingHexDigit = ch
                        continue
                    }
                } else {
                    result.append(ch)
                }
                escaped = false
            }

            if (result.isNotEmpty()) {
                while (result.last() == ' ' && trailingSpaceStart != result.length - 1) {
                    result.setLength(result.length - 1)
                }
            }

            return result.toString()
        }

        @JvmStatic
        fun toEscapedString(value: Md.g_2): String {
            val result = StringBuffer()
            // String values (z_2 but not h0_2) are written as text. All other values become '#'
            // followed by the hex of their encoding.
            val issuerString = value is Md.z_2 && value !is Md.h0_2
            if (issuerString) {
                val issuerNameString = (value as Md.z_2).e()
                // A text value that starts with '#' gets a backslash, so it is not read back as
                // the hex form.
                if (issuerNameString.isNotEmpty() && issuerNameString[0] == '#') {
                    result.append('\\')
                }
                result.append(issuerNameString)
            } else {
                try {
                    result.append('#')
                    val encoded = value.d().r()
                    result.append(z5.a_2.q(Ud.a_2.a(encoded.size, encoded)))
                } catch (e: IOException) {
                    throw IllegalArgumentException("Other value has no encoded form")
                }
            }

            var length = result.length
            // Skips an existing "\#" prefix so its backslash is not escaped again.
            var index =
                if (result.length >= 2 && result[0] == '\\' && result[1] == '#') {
                    2
                } else {
                    0
                }

            while (index != length) {
                val c = result[index]
                // Each special char gets a backslash. index moves past both the inserted backslash
                // and the char, and length grows to match. Example: "a,b" becomes "a\,b".
                if (c == '"' || c == '\\' || c == '+' || c == ',' || c == ';' || c == '<' || c == '=' || c == '>') {
                    result.insert(index, "\\")
                    index += 2
                    length++
                } else {
                    index++
                }
            }

            var start = 0
            if (result.isNotEmpty()) {
                // Escapes each leading space. Example: "  x" becomes "\ \ x". start ends past
                // them, so an all-space value is not escaped a second time by the trailing loop.
                while (result.length > start && result[start] == ' ') {
                    result.insert(start, "\\")
                    start += 2
                }
            }

            var end = result.length - 1
            // Inserting before the space moves it one place right, so end-- next looks at the char
            // before it. Example: "x  " becomes "x\ \ ".
            while (end >= start && result[end] == ' ') {
                result.insert(end, '\\')
                end--
            }

            return result.toString()
        }

        @JvmStatic
        fun toCanonicalName(value: Md.g_2): String {
            var escapedString = toEscapedString(value)

            // For the hex form, decodes the bytes. If they hold a string type, its text replaces
            // the hex for comparison.
            if (escapedString.isNotEmpty() && escapedString[0] == '#') {
                val obj = try {
                    val bytes = try {
                        Ud.a_2.a.r(escapedString.length - 1, escapedString)
                    } catch (e: Exception) {
                        val decodingException = Md.t_2("exception decoding Hex string: " + e.message, 1)
                        decodingException.c = e
                        throw decodingException
                    }
                    Md.u_2.x(bytes)
                } catch (e: IOException) {
                    throw IllegalStateException("unknown encoding in name: $e")
                }
                if (obj is Md.z_2) {
                    escapedString = obj.e()
                }
            }

            escapedString = z5.a_2.I(escapedString)
            val length = escapedString.length
            if (length < 2) {
                return escapedString
            }

            var start = 0
            val end = length - 1
            // Strips escaped spaces ("\ " pairs) from both ends. Strings shorter than 2 were
            // returned unchanged above.
            while (start < end &&
                escapedString[start] == '\\' &&
                escapedString[start + 1] == ' '
            ) {
                start += 2
            }

            var newEnd = end
            while (newEnd > start + 1 && escapedString[newEnd - 1] == '\\' && escapedString[newEnd] == ' ') {
                newEnd -= 2
            }

            if (start > 0 || newEnd < end) {
                escapedString = escapedString.substring(start, newEnd + 1)
            }

            // Runs of spaces collapse to one. Example: "a   b" becomes "a b".
            if (!escapedString.contains("  ")) {
                return escapedString
            }

            val buffer = StringBuffer()
            var previousCharacter: Char = escapedString[0]
            buffer.append(previousCharacter)

            for (index in 1 until escapedString.length) {
                val charAt = escapedString[index]
                if (!(previousCharacter == ' ' && charAt == ' ')) {
                    buffer.append(charAt)
                    previousCharacter = charAt
                }
            }

            return buffer.toString()
        }

        @JvmStatic
        fun createEmbeddedSctInfo(
            signedCertificate: Certificate,
            preCertificate: Certificate,
        ): ie.d_2 {
            val tbsCertificatePreCertBytes = signedCertificate.encoded
            // use closes the stream even when parsing throws.
            return Md.l_2(tbsCertificatePreCertBytes).use { inStream ->
                val tbsCertificateStructure = Qd.b_2.s(inStream.k())
                val extensions = tbsCertificateStructure.c.m
                val extensionValue =
                    if (extensions != null) {
                        extensions.b.get(Md.q_2("2.5.29.35")) as Qd.c_2?
                    } else {
                        null
                    }
                val logId = tbsCertificateStructure.c.f

                ie.d_2(
                    logId,
                    M4.c_2.K(preCertificate.publicKey),
                    extensionValue,
                    true
                )
            }
        }

        @JvmStatic
        fun isValidAction(actionSpec: vg?): Boolean {
            if (actionSpec == null) return true
            if (actionSpec is sg_2) {
                return B_2.O(actionSpec.b.b) && B_2.O(actionSpec.b.a)
            }
            if (actionSpec is tg_2) {
                return B_2.P(actionSpec.b.a)
            }
            if (actionSpec !is ug_2) {
                throw NoWhenBranchMatchedException()
            }
            return B_2.P(actionSpec.b.a) &&
                B_2.P(actionSpec.b.c?.b) &&
                B_2.P(actionSpec.b.c?.a) &&
                B_2.P(actionSpec.b.b?.b) &&
                B_2.P(actionSpec.b.b?.a)
        }

        @JvmStatic
        fun isValidShadow(params: e8_2?): Boolean {
            if (params == null) return true
            return B_2.O(params.c) &&
                B_2.O(params.f) &&
                B_2.O(params.d) &&
                B_2.O(params.a) &&
                B_2.P(params.e) &&
                B_2.P(params.b)
        }

        @JvmStatic
        fun isValidTextStyle(textStyle: Z7_2?): Boolean {
            if (textStyle == null) return true

            val style = textStyle.b
            if (!B_2.O(style.a)) {
                return false
            }

            val stroke = style.b
            if (stroke != null) {
                when (stroke) {
                    is eg_2 -> {
                        val gradient = stroke.b
                        if (!B_2.P(gradient.a) ||
                            !isBlankBorder(gradient.e) ||
                            !isValidRoundedRect(gradient.d) ||
                            !isValidRoundedRect(gradient.c) ||
                            !isValidRoundedRect(gradient.b)
                        ) {
                            return false
                        }
                    }

                    is dg_2 -> {
                        val shader = stroke.b
                        if (!B_2.P(shader.a)) {
                            return false
                        }
                        if (shader.c != null && !isBlankBorder(shader.c) ||
                            !isValidRoundedRect(shader.b)
                        ) {
                            return false
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            return isBlankBorder(style.c)
        }

        @JvmStatic
        fun isBlankBorder(border: vh_2?): Boolean {
            return if (border == null) true else B_2.O(border.a) && B_2.O(
                border.d
            ) && B_2.O(border.c)
        }

        @JvmStatic
        fun isValidRoundedRect(size: Z8_2?): Boolean {
            if (size == null) return true
            return B_2.O(size.b) && B_2.O(size.a)
        }

        @JvmStatic
        fun isValidArgument(argument: x8?): Boolean {
            return if (argument == null) {
                true
            } else if (!(argument is w8)) {
                if (argument is v8) B_2.O((argument as v8).b.a) else {
                    throw NoWhenBranchMatchedException()
                }
            } else true
        }

        @JvmStatic
        fun isValidTransition(transition: ce_2?): Boolean {
            return when (transition) {
                is ae_2 -> {
                    val value = transition.b.b
                    B_2.P(value) && B_2.P(transition.b.a)
                }

                is be_2 -> transition.b.a is ga.b_2<*>
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun isValidItemPosition(be: Be_2?): Boolean {
            if (be is ze_2) {
                if (B_2.O(be.b.a) && be.b.b is ga.b_2<*>) {
                } else return false
            } else {
                if (be !is Ae_2) {
                    throw NoWhenBranchMatchedException()
                }
                if (be.b.a is ga.b_2<*>) {
                } else return false
            }
            return true
        }

        @JvmStatic
        fun isValidStatement(s5: s5_2?): Boolean {
            if (s5 == null) return true

            return when (s5) {
                is r5_2 -> s5.b.a is ga.b_2<*>
                is n5_2 -> {
                    val b = s5.b
                    if (!B_2.O(b.a) ||
                        !B_2.O(b.b) ||
                        !B_2.O(b.c) ||
                        b.d?.all { isValidArgument(it) } == false ||
                        b.e !is ga.b_2<*> ||
                        !B_2.O(b.f) ||
                        !B_2.O(b.g)
                    ) {
                        return false
                    }

                    true
                }

                is o5_2 -> B_2.O(s5.b.a) && (s5.b.c == null || s5.b.c is ga.a_2<*>)
                is q5_2 -> {
                    val b = s5.b
                    if (!isValidItemPosition(b.a) ||
                        !isValidItemPosition(b.b) ||
                        b.c !is ga.a_2<*>
                    ) {
                        return false
                    }

                    when (val d = b.d) {
                        null -> true
                        is Se_2 -> B_2.O(d.b.a) && B_2.O(d.b.b)
                        is Te_2 -> d.b.a is ga.b_2<*>
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                is p5_2 -> {
                    val b = s5.b
                    if (b.a !is ga.b_2<*>) {
                        return false
                    }

                    val interpolationParams = b.b
                    interpolationParams == null || (B_2.O(interpolationParams.b) &&
                        B_2.O(interpolationParams.d) &&
                        B_2.O(interpolationParams.c) &&
                        B_2.O(interpolationParams.a))
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun drawableToBitmap(
            drawable: Drawable,
            bitmapConfig: Bitmap.Config?,
            displaySize: h_2,
            scale: h3.g_2,
            forBlur: Boolean,
        ): Bitmap {
            if (drawable is BitmapDrawable) {
                val sourceBitmap = drawable.bitmap
                val targetConfig =
                    if (bitmapConfig == null || bitmapConfig == Bitmap.Config.HARDWARE) {
                        Bitmap.Config.ARGB_8888
                    } else {
                        bitmapConfig
                    }
                if (sourceBitmap.config == targetConfig) {
                    // For blur, a source with the matching config is returned as is, at any size
                    // and without a copy.
                    if (forBlur) {
                        return sourceBitmap
                    }
                    if (D_2.i(
                            sourceBitmap.width,
                            sourceBitmap.height,
                            if (displaySize == h_2.c) {
                                sourceBitmap.width
                            } else {
                                l3.f_2.e(displaySize.a, scale)
                            },
                            if (displaySize == h_2.c) {
                                sourceBitmap.height
                            } else {
                                l3.f_2.e(displaySize.b, scale)
                            },
                            scale
                        ) == 1.0
                    ) {
                        // Reached only when the scale factor from D_2.i is exactly 1.0. The caller
                        // then gets the drawable's own bitmap, not a copy.
                        return sourceBitmap
                    }
                }
            }

            val mutated = drawable.mutate()
            // Drawables with no intrinsic size report -1 (a ColorDrawable, for example), so
            // non-positive sizes fall back to 512.
            val sourceWidth = ((mutated as? BitmapDrawable)?.bitmap?.width ?: mutated.intrinsicWidth)
                .takeIf { it > 0 } ?: 512
            val sourceHeight = ((mutated as? BitmapDrawable)?.bitmap?.height ?: mutated.intrinsicHeight)
                .takeIf { it > 0 } ?: 512
            val factor = D_2.i(
                sourceWidth,
                sourceHeight,
                if (displaySize == h_2.c) {
                    sourceWidth
                } else {
                    l3.f_2.e(displaySize.a, scale)
                },
                if (displaySize == h_2.c) {
                    sourceHeight
                } else {
                    l3.f_2.e(displaySize.b, scale)
                },
                scale
            )
            // Output size is source size times factor, rounded. Example: 100x50 at factor 1.5
            // gives 150x75.
            val bitmap = Bitmap.createBitmap(
                (sourceWidth * factor).roundToInt(),
                (factor * sourceHeight).roundToInt(),
                if (bitmapConfig == null || bitmapConfig == Bitmap.Config.HARDWARE) {
                    Bitmap.Config.ARGB_8888
                } else {
                    bitmapConfig
                }
            )
            // Drawing needs the bounds to match the bitmap, so the caller's bounds are saved and
            // restored afterwards.
            val bounds = mutated.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            mutated.setBounds(0, 0, bitmap.width, bitmap.height)
            mutated.draw(Canvas(bitmap))
            mutated.setBounds(left, top, right, bottom)

            return bitmap
        }

        @JvmStatic
        fun createProperties(passportProperties: k0_2): s_2 {
            val credentialsMap = passportProperties.g()
            val masterCredentialsMap = passportProperties.l()
            val first = passportProperties.d()
            val second = passportProperties.u()
            val timeout = passportProperties.p()
            val third = passportProperties.n()
            val fourth = passportProperties.r()
            val firstList = passportProperties.y()
            val secondList = passportProperties.k()
            val layoutInfo = passportProperties.A()
            val fifth = passportProperties.z()
            val sixth = passportProperties.e()
            val thirdList = passportProperties.h()
            val flag = passportProperties.x()
            val theme = passportProperties.v()
            // The theme is converted only when set. A theme of another type throws
            // ClassCastException.
            val internalTheme = if (theme != null) Eb.a_2.k(theme as com.yandex.passport.api.limited.a_2) else null
            val environment = passportProperties.i()
            val locale = passportProperties.j()
            val urlOverride = passportProperties.w()
            val copiedUrlOverride = q_2(urlOverride.b)
            // Each override value is rewrapped in a new q_2, like the single override above.
            val urlOverrides = passportProperties.o()
                .map { (key, value) -> key to q_2(value.b) }
                .toMap()
            val seventh = passportProperties.f()
            val firstFlag = passportProperties.q()
            val secondFlag = passportProperties.s()
            val whiteLabel = passportProperties.isWhiteLabel()
            val firstExtras = passportProperties.m()
            val secondExtras = passportProperties.t()
            return s_2(
                credentialsMap,
                masterCredentialsMap,
                first,
                second,
                timeout,
                third,
                fourth,
                firstList,
                secondList,
                layoutInfo,
                fifth,
                sixth,
                thirdList,
                flag,
                internalTheme,
                environment,
                locale,
                copiedUrlOverride,
                urlOverrides,
                seventh,
                firstFlag,
                secondFlag,
                whiteLabel,
                firstExtras,
                secondExtras
            )
        }

        @JvmStatic
        fun hasEmbeddedSctExtension(certificate: Certificate): Boolean {
            if (certificate is X509Certificate) {
                // Only non-critical extensions are checked. Certificates that are not X.509 always
                // give false.
                val nonCriticalExtensionOIDs = certificate.nonCriticalExtensionOIDs
                if (nonCriticalExtensionOIDs != null &&
                    nonCriticalExtensionOIDs.contains("1.3.6.1.4.1.11129.2.4.2")
                ) {
                    return true
                }
            }
            return false
        }

        /**
         * Provides a saveable state holder keyed on the parent registry to [content],
         * driving the composer's restart group by hand.
         */
        @JvmStatic
        fun provideSaveableStateHolder(content: W.a_2, composer: p_2, changed: Int) {
            composer.R(674185128)
            // If the caller left bits 6 clear, content is compared here and the result recorded as
            // 4 (changed) or 2 (same).
            val dirty = if ((changed and 6) == 0) (if (composer.h(content)) 4 else 2) or changed else changed
            // Skips the body only when nothing changed and the composer allows skipping.
            if ((dirty and 3) == 2 && composer.x()) {
                composer.K()
            } else {
                val registryLocal = m_2.a
                val parentRegistry = composer.k(registryLocal) as k
                val inputs = arrayOf<Any?>(parentRegistry)
                val saver = N3.d_2(K_2.h, 24, J_2(parentRegistry, 1))
                val registryChanged = composer.h(parentRegistry)
                var factory = composer.G()
                // The factory is rebuilt when the parent registry changes or the remembered slot
                // holds O.l_2.a, so the holder never outlives its registry.
                if (registryChanged || factory === O.l_2.a) {
                    factory = M_2(0, parentRegistry)
                    composer.Z(factory)
                }
                @Suppress("UNCHECKED_CAST")
                val holder = o9.m_2.J(inputs, saver, factory as () -> Any?, composer, 0, 4) as L_2
                O.d_2.a(
                    registryLocal.a(holder),
                    W.f_2.b(1863926504, D.q_2(holder, 2, content), composer),
                    composer,
                    56
                )
            }
            // Registers the restart lambda, so a recomposition calls this again with the same
            // content and changed.
            val scope = composer.r()
            if (scope != null) {
                scope.d = z0_2(content, changed, 3)
            }
        }

        @JvmStatic
        fun subscribeWithScheduler(source: Single<Any?>, scheduler: Scheduler): Xa.s_2 {
            val subscribed = cb.o_2(source, scheduler, 1)
            return Xa.s_2(subscribed, 6, scheduler)
        }

        @JvmStatic
        fun readUInt32LittleEndian(offset: Int, bytes: ByteArray): Long {
            // Masking with 0xff undoes the sign extension of Byte. The final mask keeps the result
            // in 0..2^32-1, so bytes FF FF FF FF read as 4294967295, not -1. Bytes
            // offset..offset+3 must exist.
            val low = (bytes[offset].toInt() and 0xff) or
                ((bytes[offset + 1].toInt() and 0xff) shl 8) or
                ((bytes[offset + 2].toInt() and 0xff) shl 16)
            return (((bytes[offset + 3].toInt() and 0xff) shl 24) or low).toLong() and 0xffffffffL
        }

        @JvmStatic
        fun createStagingResourceRequest(accessToken: AccessToken?, imageUri: Uri?, callback: x4.M_2?): C_2? {
            if (C4.a_2.b(CommonUtils::class.java)) {
                return null
            }
            val httpMethod = HttpMethod.POST
            try {
                // The scheme check ignores case. A file that cannot be opened gives null, not an
                // exception.
                if (imageUri != null && "file".equals(imageUri.scheme, ignoreCase = true)) {
                    val file = File(imageUri.path)
                    var request: C_2? = null
                    if (!C4.a_2.b(CommonUtils::class.java)) {
                        try {
                            val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                            val attachment = z_2(descriptor)
                            val parameters = Bundle(1)
                            parameters.putParcelable("file", attachment)
                            request = C_2(accessToken, "me/staging_resources", parameters, httpMethod, callback, 0)
                        } catch (t: Throwable) {
                            C4.a_2.a(t, CommonUtils::class.java)
                        }
                    }
                    return request
                }
                // Any other scheme, or a null Uri, throws here, and the outer catch turns that
                // into null.
                if (imageUri == null || !"content".equals(imageUri.scheme, ignoreCase = true)) {
                    throw FacebookException("The image Uri must be either a file:// or content:// Uri")
                }
                val attachment = z_2(imageUri)
                val parameters = Bundle(1)
                parameters.putParcelable("file", attachment)
                return C_2(accessToken, "me/staging_resources", parameters, httpMethod, callback, 0)
            } catch (t: Throwable) {
                C4.a_2.a(t, CommonUtils::class.java)
                return null
            }
        }

        /**
         * Runs [block] directly when no transaction dispatcher applies, otherwise on the
         * transaction context or the database's transaction executor.
         */
        @JvmStatic
        suspend fun <R> executeInTransaction(database: metro.surface.A_2, block: suspend () -> R): R {
            // When n, q and o all hold, the block runs directly with no transaction dispatch.
            if (database.n() && database.q() && database.o()) {
                return block()
            }
            if (coroutineContext[E_2.b] == null) {
                return block()
            }
            val transactionBlock: suspend CoroutineScope.() -> R = { block() }
            val transactionContext = coroutineContext[H_2.c]?.b
            // An existing transaction context is reused. Otherwise the block is queued on the
            // executor database.c.
            return if (transactionContext != null) {
                withContext(transactionContext, transactionBlock)
            } else {
                suspendCancellableCoroutine { continuation ->
                    try {
                        database.c.execute(Z5.f_2(continuation, database, transactionBlock, 6, false))
                    } catch (e: RejectedExecutionException) {
                        continuation.cancel(
                            IllegalStateException(
                                "Unable to acquire a thread to perform the database transaction.",
                                e
                            )
                        )
                    }
                }
            }
        }

        /** Poly1305 authenticator over [data] with a 32-byte one-time [key]. */
        @JvmStatic
        fun computeMac(key: ByteArray, data: ByteArray): ByteArray {
            // The first 16 key bytes give r and the last 16 give s. Each key must be used for only
            // one message.
            if (key.size != 32) {
                throw IllegalArgumentException("The key length in bytes must be 32.")
            }
            // Clamps r as Poly1305 requires and splits it into five 26-bit limbs. The reads start
            // at byte offsets 0, 3, 6, 9 and 12 and are shifted by 0, 2, 4, 6 and 8 bits, so limb
            // i covers bits 26*i to 26*i+25.
            val r0 = readUInt32LittleEndian(0, key) and 0x3ffffffL
            val r1 = (readUInt32LittleEndian(3, key) shr 2) and 0x3ffff03L
            val r2 = (readUInt32LittleEndian(6, key) shr 4) and 0x3ffc0ffL
            val r3 = (readUInt32LittleEndian(9, key) shr 6) and 0x3f03fffL
            val r4 = (readUInt32LittleEndian(12, key) shr 8) and 0xfffffL
            // 2^130 is congruent to 5 modulo 2^130 - 5. Precomputing r_i * 5 lets the parts of a
            // product that pass limb 4 fold back into the low limbs.
            val s1 = r1 * 5L
            val s2 = r2 * 5L
            val s3 = r3 * 5L
            val s4 = r4 * 5L
            // Holds 16 data bytes plus the extra byte for the appended 0x01.
            val block = ByteArray(17)
            var acc0 = 0L
            var acc1 = 0L
            var acc2 = 0L
            var acc3 = 0L
            var acc4 = 0L
            var offset = 0
            // With empty data this loop never runs and the accumulator stays 0. The tag then
            // equals the last 16 bytes of the key.
            while (offset < data.size) {
                val length = Math.min(16, data.size - offset)
                System.arraycopy(data, offset, block, 0, length)
                // Poly1305 appends a 0x01 byte after each block's data. For a full 16-byte block
                // it lands in block[16] and enters m4 through the shl 24, as bit 128 of the
                // number. For a shorter final block the rest of the buffer is zeroed, so bytes
                // from the previous block cannot leak in. Example: a 5-byte tail gives data in
                // 0..4, block[5] = 1, and zeros in 6..16.
                block[length] = 1
                if (length != 16) {
                    Arrays.fill(block, length + 1, 17, 0.toByte())
                }
                val m0 = acc0 + (readUInt32LittleEndian(0, block) and 0x3ffffffL)
                val m1 = acc1 + ((readUInt32LittleEndian(3, block) shr 2) and 0x3ffffffL)
                val m2 = acc2 + ((readUInt32LittleEndian(6, block) shr 4) and 0x3ffffffL)
                val m3 = acc3 + ((readUInt32LittleEndian(9, block) shr 6) and 0x3ffffffL)
                val m4 = acc4 +
                    (((readUInt32LittleEndian(12, block) shr 8) and 0x3ffffffL) or (block[16].toLong() shl 24))
                // Multiplies the accumulator by r modulo 2^130 - 5 using 26-bit limbs. Limbs stay
                // below about 2^27 and s_i below 2^29, so each term fits in 56 bits and a sum of
                // five fits easily in a Long.
                val d0 = m4 * s1 + m3 * s2 + m2 * s3 + m1 * s4 + m0 * r0
                val d1 = m4 * s2 + m3 * s3 + m2 * s4 + m1 * r0 + m0 * r1 + (d0 shr 26)
                val d2 = m4 * s3 + m3 * s4 + m2 * r0 + m1 * r1 + m0 * r2 + (d1 shr 26)
                val d3 = m4 * s4 + m3 * r0 + m2 * r1 + m1 * r2 + m0 * r3 + (d2 shr 26)
                val d4 = m4 * r0 + m3 * r1 + m2 * r2 + m1 * r3 + m0 * r4 + (d3 shr 26)
                acc4 = d4 and 0x3ffffffL
                // The carry out of limb 4 counts multiples of 2^130, so it re-enters limb 0
                // multiplied by 5. Limb 1 takes the leftover carry, which keeps every limb near 26
                // bits between blocks.
                val carry = (d4 shr 26) * 5L + (d0 and 0x3ffffffL)
                acc1 = (d1 and 0x3ffffffL) + (carry shr 26)
                offset += 16
                acc2 = d2 and 0x3ffffffL
                acc3 = d3 and 0x3ffffffL
                acc0 = carry and 0x3ffffffL
            }
            // Propagates carries fully once after the last block, so every limb g0..g4 is below
            // 2^26 before the final reduction.
            val f2 = acc2 + (acc1 shr 26)
            val g2 = f2 and 0x3ffffffL
            val f3 = acc3 + (f2 shr 26)
            val g3 = f3 and 0x3ffffffL
            val f4 = acc4 + (f3 shr 26)
            val g4 = f4 and 0x3ffffffL
            val f0 = (f4 shr 26) * 5L + acc0
            val g0 = f0 and 0x3ffffffL
            val g1 = (acc1 and 0x3ffffffL) + (f0 shr 26)
            // Computes t = h + 5 - 2^130, which is h minus the modulus. If t4 is negative then h
            // was already reduced, and selectMask (the sign spread by the arithmetic shift) is all
            // ones, so g is kept. Otherwise t is taken. The choice uses masks rather than a
            // branch.
            val t0 = g0 + 5L
            val t1 = g1 + (t0 shr 26)
            val t2 = g2 + (t1 shr 26)
            val t3 = g3 + (t2 shr 26)
            val t4 = g4 + (t3 shr 26) - 67108864L
            val selectMask = t4 shr 63
            val keepMask = selectMask.inv()
            val limb1 = (g1 and selectMask) or (t1 and 0x3ffffffL and keepMask)
            val limb2 = (g2 and selectMask) or (t2 and 0x3ffffffL and keepMask)
            val limb3 = (g3 and selectMask) or (t3 and 0x3ffffffL and keepMask)
            // Repacks the five 26-bit limbs into four 32-bit words and adds s (key bytes 16..31)
            // word by word, passing each carry on through out shr 32. The carry out of out3 is
            // dropped, so the tag is (h + s) mod 2^128.
            val out0 = readUInt32LittleEndian(16, key) +
                (((g0 and selectMask) or (t0 and 0x3ffffffL and keepMask) or (limb1 shl 26)) and 0xffffffffL)
            val out1 = readUInt32LittleEndian(20, key) +
                (((limb1 shr 6) or (limb2 shl 20)) and 0xffffffffL) + (out0 shr 32)
            val out2 = readUInt32LittleEndian(24, key) +
                (((limb2 shr 12) or (limb3 shl 14)) and 0xffffffffL) + (out1 shr 32)
            val out3 = (
                readUInt32LittleEndian(28, key) +
                    (((((t4 and keepMask) or (g4 and selectMask)) shl 8) or (limb3 shr 18)) and 0xffffffffL) +
                    (out2 shr 32)
                ) and 0xffffffffL
            val tag = ByteArray(16)
            writeUInt32LittleEndian(tag, out0 and 0xffffffffL, 0)
            writeUInt32LittleEndian(tag, out1 and 0xffffffffL, 4)
            writeUInt32LittleEndian(tag, out2 and 0xffffffffL, 8)
            writeUInt32LittleEndian(tag, out3, 12)
            return tag
        }

        @JvmStatic
        fun createLogoutIntent(
            context: Context,
            properties: com.yandex.passport.internal.properties.p_2,
            behaviour: com.yandex.passport.internal.ui.challenge.logout.d_2,
        ): Intent {
            val bundles = arrayOf(
                z5.a_2.e("passport-logout-properties" to properties),
                z5.a_2.e("passport-logout-behaviour" to behaviour)
            )
            val bundle = Bundle()
            // Both bundles are merged into one. Their keys differ, so neither overwrites the
            // other.
            for (index in 0 until 2) {
                bundle.putAll(bundles[index])
            }
            return r8.e_2.o(context, LogoutActivity::class.java, bundle)
        }

        @JvmStatic
        fun writeUInt32LittleEndian(output: ByteArray, value: Long, offset: Int) {
            // Writes only the low 32 bits, least significant byte first. Example: 0x01020304
            // becomes 04 03 02 01.
            var remaining = value
            var index = 0
            while (index < 4) {
                output[offset + index] = (remaining and 0xffL).toByte()
                index++
                remaining = remaining shr 8
            }
        }

        @JvmStatic
        fun rebindViews(group: ViewGroup, divView: r_2, items: List<O9.a_2>, viewCreator: qb.a_2) {
            // Without a reusable list the children are left untouched. Otherwise they are rebuilt
            // in items order, reusing views by item.a.
            val reusableList = divView.`getCurrentRebindReusableList$div_release`() ?: return
            group.removeAllViews()
            for (item in items) {
                var view = reusableList.a(item.a)
                if (view == null) {
                    view = (viewCreator.get() as n9.z_2).q(item.a, item.b)
                }
                group.addView(view)
            }
        }

        @JvmStatic
        fun unsignedLongToDouble(value: Long): Double {
            // Reads the Long as unsigned. The top 53 bits convert to Double exactly, scaling by
            // 2048 is exact, and only adding the low 11 bits can round. Example: -1L gives about
            // 1.8446744073709552E19, not -1.0.
            return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
        }

        @JvmStatic
        private fun Char.isDnHexDigit(): Boolean = this in '0'..'9' || this in 'a'..'f' || this in 'A'..'F'

        @JvmStatic
        fun throwIllegalArgument(message: String): Nothing {
            throw IllegalArgumentException(message)
        }
    }
}
