package com.yandex.passport.internal.di.module

/**
 * Written (no file holds it): the process component's module of its network and analytics providers,
 * which the first commit's switching providers (`BackendClientProvider`, `NetworkClientProviderFactory`,
 * `AnalyticsNetworkProvider`, ...) hold; none of them reads a member of it.
 */
class ProvidersModule
