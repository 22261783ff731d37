package com.yandex.passport.internal.network

import com.yandex.passport.common.core.Environment

/**
 * The backend's base url of each environment, as the host sets it ([backendUrls]); an environment
 * with none set has no backend to reach.
 */
class UrlDispatcher(private val backendUrls: Map<Environment, String>) {

    /** As the merged factory `data/network/DependencyFactory` (kind 21) builds it: the urls are the environment config's. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        clientProperties: com.yandex.passport.internal.properties.ClientProperties,
        environmentConfig: com.yandex.passport.internal.config.EnvironmentConfig,
        flags: com.yandex.passport.internal.flags.FlagRepository,
        strings: com.yandex.passport.common.resources.StringResources,
        templates: com.yandex.passport.internal.config.template.TemplateConfig,
    ) : this(environmentConfig.backendUrls)

    /** The environment and its base url; [chosenHost], the caller's location, picks no other url here. */
    fun resolve(environment: Environment, chosenHost: Long?): Pair<Environment, String> =
        environment to (backendUrls[environment] ?: throw IllegalStateException("No backend url set for $environment"))
}
