package com.yandex.passport.internal.network

import com.yandex.passport.common.core.Environment

/**
 * The backend's base url of each environment, as the host sets it ([backendUrls]); an environment
 * with none set has no backend to reach.
 */
class UrlDispatcher(private val backendUrls: Map<Environment, String>) {

    /** The environment and its base url; [chosenHost], the caller's location, picks no other url here. */
    fun resolve(environment: Environment, chosenHost: Long?): Pair<Environment, String> =
        environment to (backendUrls[environment] ?: throw IllegalStateException("No backend url set for $environment"))
}
