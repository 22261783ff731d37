/*
 * Describes the auto-login call. It has two arguments, the mode as its enum name and the social
 * flag, each written by its own companion codec, and its result is an account read by the shared
 * account codec.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.api.AutoLoginMode

/** The account the host may sign in with silently; the account comes back (`PerformerSet` names its performer `autoLoginPerformer`). */
internal class AutoLoginMethod(val mode: AutoLoginMode, val includingSocial: Boolean) : BaseMethod(MethodKind.AutoLogin) {

    /**
     * The mode is sent as its name string, not as the enum, so it travels under auto_login_mode as
     * plain text.
     */
    override fun getArguments(): List<HandlerArgument<*>> =
        listOf(HandlerArgument<String>(MODE, mode.name), HandlerArgument<Boolean>(INCLUDING_SOCIAL, includingSocial))

    override fun getResultHandler(): BundleCodec = PassportAccountResultType.INSTANCE

    companion object {
        @JvmField
        val MODE: BundleCodec = object : BundleCodec {
            override fun getKey(): String = "auto_login_mode"

            override fun readFrom(bundle: android.os.Bundle): Any? = bundle.getString(key)

            override fun writeTo(bundle: android.os.Bundle, value: Any?) = bundle.putString(key, value as String?)
        }

        @JvmField
        val INCLUDING_SOCIAL: BundleCodec = BooleanBundleEntry("including_social")
    }
}
