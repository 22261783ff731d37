package com.yandex.passport.internal.methods

import codec.TypeBase

/** An account's authorization url for the host's properties; the url is its result (`AuthorizationUrlPerformer` reads it). */
internal class GetAuthorizationUrlMethod(val properties: AuthorizationUrlProperties) : BaseMethod(MethodKind.GetAuthorizationUrl) {

    override fun getArguments(): List<HandlerArgument<*>> = listOf(HandlerArgument<AuthorizationUrlProperties>(PROPERTIES, properties))

    override fun getResultHandler(): BundleCodec = URL

    companion object {
        @JvmField
        val PROPERTIES = TypeBase("authorization_url_properties", 3)

        /** A url result, as its string. */
        @JvmField
        val URL: BundleCodec = object : BundleCodec {
            override fun getKey(): String = "url"

            override fun readFrom(bundle: android.os.Bundle): Any? = bundle.getString(key)

            override fun writeTo(bundle: android.os.Bundle, value: Any?) = bundle.putString(key, value as String?)
        }
    }
}
