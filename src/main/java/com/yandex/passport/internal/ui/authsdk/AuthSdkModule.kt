package com.yandex.passport.internal.ui.authsdk

/**
 * The auth-SDK screen's module, which provides its host [activity] and the screen's progress look
 * (`AuthSdkValueProvider` reads it).
 */
class AuthSdkModule(@JvmField val activity: AuthSdkActivity)
