/*
 * Holds a list of applications whose element type is left unspecified.
 */
package com.yandex.passport.internal.sso

internal data class SsoGroup(val applications: List<*>)
