package com.yandex.passport.internal.credentials

import com.yandex.passport.api.impl.Environment
import com.yandex.passport.internal.properties.PassportProperties2

/** The host's OAuth client of an environment (the master client), as the host's properties give it. */
class MasterCredentialsProvider(private val properties: PassportProperties2) {
    fun forEnvironment(environment: Environment): ClientCredentials {
        val name = com.yandex.passport.common.core.Environment.from(environment.id).name
        return properties.credentialsFor(com.yandex.passport.api.Environment.valueOf(name))
            ?: throw IllegalStateException("No client credentials for $environment")
    }

    /** [forEnvironment] of a core environment, as the client providers call it. */
    fun forEnvironment(environment: com.yandex.passport.common.core.Environment): ClientCredentials =
        forEnvironment(environment.toImplEnvironment())

    /** The master client of [environment], as the performers read it (`provider[environment]`). */
    operator fun get(environment: Environment): ClientCredentials = forEnvironment(environment)

    /** The host's client of [environment]; with [clientId], that client, which the host must have registered there. */
    fun getCredentials(environment: com.yandex.passport.common.core.Environment, clientId: String? = null): ClientCredentials {
        val credentials = forEnvironment(environment.toImplEnvironment())
        check(clientId == null || credentials.clientId == clientId) { "No client $clientId registered for $environment" }
        return credentials
    }

    /** The host's client of [environment], for a sign-in that gives none of its own. */
    fun getClientCredentials(environment: com.yandex.passport.common.core.Environment): ClientCredentials =
        forEnvironment(environment.toImplEnvironment())

    fun getClientCredentials(environment: Environment): ClientCredentials = forEnvironment(environment)
}
