package com.yandex.passport.internal.di.module

/**
 * The process component's module of its core services, which the switching providers
 * (`CoreServicesProviderFactory`, ...) hold; none of them reads a member of it.
 */
class CoreModule
