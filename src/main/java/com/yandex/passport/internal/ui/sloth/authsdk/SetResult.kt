/*
 * Wraps an AuthSdkState as an AccountInfo value, for the successful outcome.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

data class SetResult(val result: AuthSdkState) : AccountInfo
