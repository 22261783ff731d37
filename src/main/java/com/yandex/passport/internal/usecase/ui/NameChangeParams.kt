/*
 * Input for changing an account's name: uid, master token, track id and the new first and last
 * names, all of which toString prints.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Uid

internal data class NameChangeParams(
    val uid: Uid,
    val masterToken: MasterToken,
    val trackId: String,
    val firstName: String,
    val lastName: String
) {
    override fun toString(): String =
        "Params(uid=$uid, masterToken=$masterToken, trackId=$trackId, firstName=$firstName, lastName=$lastName)"
}
