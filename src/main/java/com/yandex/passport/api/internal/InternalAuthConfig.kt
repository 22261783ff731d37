package com.yandex.passport.api.internal

/** The sign-in settings the library's own callers add to AuthConfig: whether social sign-in is offered. */
interface InternalAuthConfig {
    val isSocialAuthEnabled: Boolean
}
