/*
 * Wraps any Throwable as an AccountInfo value, so a failure can be reported through AccountInfo.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

data class SetError(val error: Throwable) : AccountInfo
