package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.data.network.DeviceCodeResult

/**
 * A device code for signing this device in from another one: the environment, the device's name and
 * whether the code is bound to the host's client; the code, the user's code and where to enter it
 * come back (`PerformerSet` names its performer `getDeviceCodePerformer`).
 */
internal class GetDeviceCodeMethod(
    val environment: Environment,
    val deviceName: String?,
    val clientBound: Boolean,
) : BaseMethod(MethodKind.GetDeviceCode) {

    override fun getArguments(): List<HandlerArgument<*>> = listOf(
        FlagParameter(ChooserBrandingLambda.ENVIRONMENT, environment),
        HandlerArgument<String>(RequestParameterName.DEVICE_NAME, deviceName),
        HandlerArgument<Boolean>(CLIENT_BOUND, clientBound),
    )

    override fun getResultHandler(): BundleCodec = DEVICE_CODE

    companion object {
        @JvmField
        val CLIENT_BOUND: BundleCodec = BooleanBundleEntry("client_bound")

        @JvmField
        val DEVICE_CODE: BundleCodec = object : BundleCodec {
            override fun getKey(): String = "device_code"

            override fun readFrom(bundle: Bundle): Any? = bundle.getString(key)?.let {
                DeviceCodeResult(it, bundle.getString("user_code")!!, bundle.getString("verification_url"),
                    bundle.getInt("interval"), bundle.getInt("expires_in"))
            }

            override fun writeTo(bundle: Bundle, value: Any?) {
                val code = value as DeviceCodeResult
                bundle.putString(key, code.deviceCode)
                bundle.putString("user_code", code.userCode)
                bundle.putString("verification_url", code.verificationUrl)
                bundle.putInt("interval", code.interval)
                bundle.putInt("expires_in", code.expiresIn)
            }
        }
    }
}
