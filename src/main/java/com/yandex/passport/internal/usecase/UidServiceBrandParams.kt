/*
 * Bundles a uid with service, brand and from strings as one input, printed under the label Params.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.core.Uid

data class UidServiceBrandParams(
    val uid: Uid,
    val service: String,
    val brand: String,
    val from: String,
) {
    override fun toString(): String = "Params(uid=$uid, service=$service, brand=$brand, from=$from)"
}
