package com.yandex.passport.internal.credentials

/**
 * An OAuth client of the sign-in backend, as the host registers it: id and secret are kept in the
 * encrypted form the host gives them.
 */
data class ClientCredentials(val encryptedId: String, val encryptedSecret: String) {
    /** The id and secret as the library hands them on (to the web page): the host's values as given. */
    @JvmField val clientId: String = encryptedId
    @JvmField val clientSecret: String = encryptedSecret
}
