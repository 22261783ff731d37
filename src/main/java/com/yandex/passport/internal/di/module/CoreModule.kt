package com.yandex.passport.internal.di.module

/**
 * Written (no file holds it): the process component's module of its core services, which the first
 * commit's switching providers (`CoreServicesProviderFactory`, ...) hold; none of them reads a member of it.
 */
class CoreModule
