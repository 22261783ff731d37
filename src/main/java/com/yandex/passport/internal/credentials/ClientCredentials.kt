package com.yandex.passport.internal.credentials

/**
 * An OAuth client of the sign-in backend, as the host registers it: id and secret are kept in the
 * encrypted form the host gives them.
 */
data class ClientCredentials(val encryptedId: String, val encryptedSecret: String)
