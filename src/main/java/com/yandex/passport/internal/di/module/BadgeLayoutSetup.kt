package com.yandex.passport.internal.di.module

/**
 * The process component's module of the cookie store and the library's database, which
 * `MultiFeatureProvider` ids 0 and 1 hold; they read no member of it.
 */
class BadgeLayoutSetup
