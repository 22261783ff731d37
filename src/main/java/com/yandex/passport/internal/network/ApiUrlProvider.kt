package com.yandex.passport.internal.network

import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper

/**
 * Written (`internal/common/ServiceFactory` kind 10 builds it; no file reads a member): the api urls
 * over the environments' backend urls.
 */
class ApiUrlProvider(
    private val baseUrlDispatcher: BaseUrlDispatcher,
    private val environmentDataMapper: EnvironmentDataMapper
)
