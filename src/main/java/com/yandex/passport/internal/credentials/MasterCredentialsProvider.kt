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
}
