package com.yandex.passport.internal.methods

import com.yandex.passport.api.PassportUid

/** The web cookies kept for an account; they come back as a list (`PerformerSet` names its performer `getAuthCookiePerformer`). */
internal class GetAuthCookieMethod(val uid: PassportUid) : BaseMethod(MethodKind.GetAuthCookie) {

    override fun getArguments(): List<HandlerArgument<*>> = listOf(GetAccountByUidArgument(uid))

    override fun getResultHandler(): BundleCodec = COOKIES

    companion object {
        @JvmField
        val COOKIES: BundleCodec = object : BundleCodec {
            override fun getKey(): String = "cookies"

            override fun readFrom(bundle: android.os.Bundle): Any? = bundle.getStringArrayList(key)

            @Suppress("UNCHECKED_CAST")
            override fun writeTo(bundle: android.os.Bundle, value: Any?) =
                bundle.putStringArrayList(key, (value as List<String>?)?.let { ArrayList(it) })
        }
    }
}
