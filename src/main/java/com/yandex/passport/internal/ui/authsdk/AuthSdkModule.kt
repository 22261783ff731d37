package com.yandex.passport.internal.ui.authsdk

/**
 * Written (no file holds it; `AuthSdkValueProvider` reads it): the auth-SDK screen's module, which
 * provides its host [activity] and the screen's progress look.
 */
class AuthSdkModule(@JvmField val activity: AuthSdkActivity)
