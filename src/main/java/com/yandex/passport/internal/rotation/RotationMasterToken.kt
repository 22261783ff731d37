/*
 * Bundles a master token with client credentials into one immutable value that is compared field
 * by field.
 */
package com.yandex.passport.internal.rotation

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.credentials.ClientCredentials

internal data class RotationMasterToken(
    val masterToken: MasterToken,
    val masterCredentials: ClientCredentials,
)
