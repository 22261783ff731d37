package com.yandex.passport.internal.network.client

import com.yandex.passport.common.core.Environment

/**
 * The backend client of an environment (`ServiceFactory` builds it from the backend and frontend
 * clients of each environment).
 */
class ClientChooser(private val backendClients: Map<Environment, BackendClient>, private val frontendClients: Map<Environment, ApiClient>) {

    fun getBackendClient(environment: Environment): BackendClient =
        backendClients[environment] ?: throw IllegalStateException("No backend client for $environment")

    /** The frontend client of an environment (the browser social bind's start page). */
    fun getFrontendClient(environment: Environment): ApiClient =
        frontendClients[environment] ?: throw IllegalStateException("No frontend client for $environment")

    /** [getBackendClient] under the name `PhoneAuthHelper` calls. */
    fun chooseClient(environment: Environment): BackendClient = getBackendClient(environment)
}
