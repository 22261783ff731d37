/*
 * Holds a username and an optional password as a CredentialResult, passing the dialog flag to the
 * parent.
 */
package com.yandex.passport.internal.sloth.credentialmanager

class PasswordResult(
    val username: String,
    val password: String?,
    isFromDialog: Boolean,
) : CredentialResult(isFromDialog)
