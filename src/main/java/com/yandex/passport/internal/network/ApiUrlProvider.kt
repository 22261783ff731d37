package com.yandex.passport.internal.network

import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper

/**
 * The api urls over the environments' backend urls (`internal/common/ServiceFactory` kind 10 builds
 * it; nothing reads a member).
 */
class ApiUrlProvider(
    private val baseUrlDispatcher: BaseUrlDispatcher,
    private val environmentDataMapper: EnvironmentDataMapper
)
