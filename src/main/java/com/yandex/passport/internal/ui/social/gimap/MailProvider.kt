package com.yandex.passport.internal.ui.social.gimap

/**
 * The mail provider of an address (the identifier check, `common/DispatchRunnable` kind 2, reads
 * it). A provider of its own sign-in is told by its [domains] ([fromDomain]);
 * [OTHER] is a mail server the user sets up by hand (the login and server steps). Which providers
 * the library knew is unknown: these are this build's.
 */
enum class MailProvider(private vararg val domains: String) {
    GOOGLE("gmail.com", "googlemail.com"),
    MICROSOFT("outlook.com", "hotmail.com", "live.com"),
    YAHOO("yahoo.com"),
    OTHER;

    companion object {
        /** The provider that serves [domain], or null where no known one does (the detector asks then). */
        @JvmStatic
        fun fromDomain(domain: String): MailProvider? {
            val name = domain.lowercase()
            return values().find { provider -> provider.domains.any { it == name } }
        }
    }
}

/**
 * What finds an address's provider where its domain names none (the identifier check's
 * `providerDetector`); it may ask the network and fail with an `IOException`.
 * Nothing built makes one.
 */
fun interface MailProviderDetector {
    fun detect(environment: com.yandex.passport.api.impl.Environment, email: String): MailProvider
}
