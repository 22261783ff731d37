/*
 * Pairs a child uid and a parent uid with the provider that decides which client credentials a
 * child-code request sends.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.credentials.CredentialsProvider

data class ChildLinkParams(
    val childUid: Uid,
    val parentUid: Uid,
    val credentialsProvider: CredentialsProvider,
) {
    override fun toString(): String =
        "Params(childUid=$childUid, parentUid=$parentUid, credentialsProvider=$credentialsProvider)"
}
