package com.yandex.passport.internal.di.module

/**
 * The process component's module of its network and analytics providers, which the switching providers
 * (`BackendClientProvider`, `NetworkClientProviderFactory`, `AnalyticsNetworkProvider`, ...) hold; none
 * of them reads a member of it.
 */
class ProvidersModule
