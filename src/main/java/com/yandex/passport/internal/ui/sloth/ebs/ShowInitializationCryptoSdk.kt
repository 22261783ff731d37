/*
 * Effect that carries a JWT; the overridden hashCode hashes only the token's value.
 */
package com.yandex.passport.internal.ui.sloth.ebs

import com.yandex.passport.internal.entities.JwtToken

data class ShowInitializationCryptoSdk(val jwt: JwtToken) : EbsEffect {
    override fun hashCode() = jwt.value.hashCode()
}
