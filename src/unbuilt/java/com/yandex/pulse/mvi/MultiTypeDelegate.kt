/*
 * One class implements many single-method interfaces, and the Int passed at construction picks
 * which behavior each method runs. Each method switches on that fixed type, and an else branch
 * takes every unlisted value, so an instance gives meaningful results only from the methods whose
 * cases match its type. The behaviors include weight tables for startup metrics, sRGB transfer
 * curves, UTF-8 encoding of report payloads, and forwarding inputs to singleton accessors.
 */
package com.yandex.pulse.mvi

import account.AccountInfo
import account.AccountItemLayoutUtils
import emergency.alert.ui.EmergencyAlertsProperty
import color.ChooserBrandingLambda
import failure.FailureListener
import function.ObjectBiFunction
import function.ObjectConsumer
import function.ObjectFunction
import io.appmetrica.analytics.PulseConfig
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.B1_2
import io.appmetrica.analytics.impl.E1_2
import io.appmetrica.analytics.impl.Gp
import io.appmetrica.analytics.impl.H2_2
import io.appmetrica.analytics.impl.Rn
import io.appmetrica.analytics.impl.ar
import io.appmetrica.analytics.impl.b7_2
import io.appmetrica.analytics.impl.br
import io.appmetrica.analytics.impl.d3_2
import io.appmetrica.analytics.impl.dr
import app.metro.scheme2.AttributedScheme
import app.metro.scheme2.ServiceStationInfo
import org.json.JSONObject
import overview.DescribedScheme
import report.ReportPayload
import app.route.duration.RoutingRequestResolved
import app.scheme2.IgnoringErrorHandler
import app.scheme2.LanguageReference
import app.scheme2.LocalWorkingTimeWrapper
import app.scheme2.NativeHandleReference
import app.scheme2.SchemeAccessor2
import app.scheme2.SchemeDescription
import app.scheme2.SchemeGetter
import app.scheme2.SchemeLanguageReference
import app.scheme2.SchemeReference
import app.scheme2.SearchSessionWrapper
import app.scheme2.StationsGetter
import serialization.ReportSerializer
import supplier.ValueSupplier
import transform.PayloadTransformer
import android.app.Activity
import android.app.ActivityManager
import android.telephony.SubscriptionManager
import java.nio.charset.Charset

/**
 * type is a val, so an instance's behavior is fixed for its lifetime, and the same object can be
 * handed out as any of the listed interfaces.
 */
class MultiTypeDelegate(val type: Int) : ValueSupplier, PayloadTransformer, AccountItemLayoutUtils, FailureListener, ObjectFunction, ObjectBiFunction, ObjectConsumer, ChooserBrandingLambda, B1_2, FunctionWithThrowable<Any, Any>, b7_2, dr {

    override fun a(oldScheme: JSONObject, newScheme: JSONObject): JSONObject {
        when (type) {
            // Type 27 passes both schemes, old then new, to ar; every other type passes them to
            // br.
            27 -> return ar.a(oldScheme, newScheme)
            else -> return br.a(oldScheme, newScheme)
        }
    }

    override fun apply(input: Any): Any {
        // Unlisted types, including 0 and 1, reach the last branch, which casts input to
        // ActivityManager; a different input throws ClassCastException, and so do wrong inputs in
        // the casts for types 3, 24 and 26.
        when (type) {
            3 -> {
                val payload = input as ReportPayload
                // The serializer's string result is turned into UTF-8 bytes, so callers get a
                // ByteArray boxed as Any.
                return ReportSerializer.INSTANCE.encode(payload).toByteArray(Charset.forName("UTF-8"))
            }
            6 -> return SchemeReference.INSTANCE.invoke(input)
            7 -> return NativeHandleReference.INSTANCE.get(input)
            8 -> return LanguageReference.INSTANCE.invoke(input)
            9 -> return SchemeLanguageReference.INSTANCE.get(input)
            10 -> return StationsGetter.INSTANCE.invoke(input)
            11 -> return SearchSessionWrapper.INSTANCE.invoke(input)
            13 -> return LocalWorkingTimeWrapper.INSTANCE.invoke(input)
            14 -> return SchemeGetter.INSTANCE.invoke(input)
            17 -> return SchemeAccessor2.INSTANCE.invoke(input)
            21 -> return EmergencyAlertsProperty.INSTANCE.invoke(input)
            24 -> return Gp.b(input as Activity)
            26 -> return Rn.b(input as SubscriptionManager)
            else -> return d3_2.c(input as ActivityManager)
        }
    }

    override fun a(config: PulseConfig) {
        when (type) {
            // Type 22 calls E1_2.a with the config; any other type calls E1_2.b.
            22 -> E1_2.a(config)
            else -> E1_2.b(config)
        }
    }

    override fun a(throwable: Throwable): Boolean {
        // Ignores type: every instance forwards the throwable to H2_2.a and returns its answer.
        return H2_2.a(throwable)
    }

    override fun transfer(value: kotlin.Double): kotlin.Double {
        when (type) {
            // sRGB encoding: linear to gamma-corrected
            18 -> {
                var v: kotlin.Double = kotlin.Double.NaN
                // The curve works on the magnitude, and copySign restores the sign at the end, so
                // negative inputs mirror positive ones.
                if (value < 0.0) {
                    v = -value
                } else {
                    v = value
                }
                val divisor: kotlin.Double
                // The constants are the sRGB values 1/2.4, 0.055/1.055, 1/1.055 and 1/12.92, so
                // the upper branch equals 1.055·v^(1/2.4) − 0.055 and the lower branch equals
                // 12.92·v; for example, 0.001 is below the threshold and gives 0.01292.
                if (v >= 0.0031308049535603718) {
                    v = Math.pow(v, 0.4166666666666667) - 0.05213270142180095
                    divisor = 0.9478672985781991
                } else {
                    divisor = 0.07739938080495357
                }
                return Math.copySign(v / divisor, value)
            }
            // sRGB decoding: gamma-corrected to linear
            19 -> {
                var v: kotlin.Double = kotlin.Double.NaN
                if (value < 0.0) {
                    v = -value
                } else {
                    v = value
                }
                // For -0.5 the magnitude 0.5 is past 0.04045, so (0.5/1.055 + 0.055/1.055)^2.4 ≈
                // 0.214 and the result is -0.214; magnitudes under 0.04045 are simply divided by
                // 12.92.
                return Math.copySign(
                    if (v >= 0.04045) Math.pow(0.9478672985781991 * v + 0.05213270142180095, 2.4)
                    else v * 0.07739938080495357, value
                )
            }
            else -> return value
        }
    }

    override fun apply(t: Any, u: Any): Any {
        when (type) {
            // Type 12 pairs two ServiceStationInfo values; every other type expects an
            // AttributedScheme then a SchemeDescription, and mismatched arguments throw
            // ClassCastException.
            12 -> return RoutingRequestResolved(t as ServiceStationInfo, u as ServiceStationInfo)
            else -> return DescribedScheme(t as AttributedScheme, u as SchemeDescription)
        }
    }

    override fun accept(t: Any?) {
        val state = IgnoringErrorHandler.state
        val error = t as Throwable?
    }

    override fun onFailure(ex: java.lang.Exception) {
    }

    override fun get(): Any {
        // The return type is Any, so callers must cast: types 0 and 1 yield a HashMap<String,
        // Double>, and every other type yields a HashSet of the two names that differ between
        // those maps.
        when (type) {
            0 -> {
                // The type 0 and type 1 weights each sum to 1.0; the tables differ only in the 0.2
                // slot, which holds FirstInputDelay here and InteractionToNextPaint for type 1.
                val map = HashMap<String, kotlin.Double>(4)
                map.put("FirstFrameDrawn", 0.2)
                map.put("FirstContentShown", 0.3)
                map.put("FirstInputDelay", 0.2)
                map.put("TimeToInteractive", 0.3)
                return map
            }
            1 -> {
                val map = HashMap<String, kotlin.Double>(4)
                map.put("FirstFrameDrawn", 0.2)
                map.put("FirstContentShown", 0.3)
                map.put("InteractionToNextPaint", 0.2)
                map.put("TimeToInteractive", 0.3)
                return map
            }
            else -> return HashSet(listOf<kotlin.String>("FirstInputDelay", "InteractionToNextPaint"))
        }
    }

    /**
     * Gives Int.MAX_VALUE for every type.
     */
    override fun priority(): kotlin.Int {
        val value: kotlin.Int = AccountInfo.value
        return kotlin.Int.MAX_VALUE
    }
}
