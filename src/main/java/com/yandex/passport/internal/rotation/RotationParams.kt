/*
 * An immutable bundle of the inputs one rotation of a bad master token needs, with a hand-written
 * toString.
 */
package com.yandex.passport.internal.rotation

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.PassportAccount

internal data class RotationParams(
    val modernAccount: PassportAccount?,
    val badMasterToken: MasterToken,
    val environment: Environment,
    val locationId: Long,
    val clientId: String,
    val uid: Uid,
) {
    /**
     * Differs from the data-class default by printing the label Params( instead of
     * RotationParams(. Each field still uses its own toString.
     */
    override fun toString(): String =
        "Params(modernAccount=$modernAccount, badMasterToken=$badMasterToken, environment=$environment, " +
            "locationId=$locationId, clientId=$clientId, uid=$uid)"
}
