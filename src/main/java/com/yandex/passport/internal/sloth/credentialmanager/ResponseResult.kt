/*
 * Wraps a raw response string as a CredentialResult, passing the dialog flag through.
 */
package com.yandex.passport.internal.sloth.credentialmanager

class ResponseResult(
    val response: String,
    isFromDialog: Boolean,
) : CredentialResult(isFromDialog)
