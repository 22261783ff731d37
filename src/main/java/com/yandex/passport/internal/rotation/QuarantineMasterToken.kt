/*
 * A serializable record that pairs a quarantined master token string with its account uid and
 * client id.
 */
package com.yandex.passport.internal.rotation

import com.yandex.passport.common.core.Uid
import kotlinx.serialization.Serializable

@Serializable
internal data class QuarantineMasterToken(
    val masterToken: String,
    val uid: Uid,
    val clientId: String,
) {
    companion object
}
