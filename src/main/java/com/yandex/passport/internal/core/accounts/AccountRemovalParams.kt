/*
 * Carries the inputs of one account removal: which account, whether SSO announcing and token
 * revocation are wanted, where revocation is reported from, and whether removal is explicit.
 * Equality, hashing and toString are written by hand over all five fields, so two instances with
 * equal fields compare and hash alike.
 */
package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.report.reporters.RevokePlace

class AccountRemovalParams(
    val accountSpec: AccountSpec,
    val ssoAnnouncingRequired: Boolean,
    val shouldRevokeToken: Boolean,
    val revokePlace: RevokePlace,
    val isRemoveAccountExplicitly: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountRemovalParams) return false

       if (accountSpec != other.accountSpec) return false
        if (ssoAnnouncingRequired != other.ssoAnnouncingRequired) return false
        if (shouldRevokeToken != other.shouldRevokeToken) return false
        if (revokePlace != other.revokePlace) return false
        if (isRemoveAccountExplicitly != other.isRemoveAccountExplicitly) return false
        return true
    }

    /**
     * Folds the five field hashes in declaration order with multiplier 31, covering the same
     * fields that equals compares.
     */
    override fun hashCode(): Int = accountSpec.hashCode().let {
        it * 31 + ssoAnnouncingRequired.hashCode()
    }.let {
        it * 31 + shouldRevokeToken.hashCode()
    }.let {
        it * 31 + revokePlace.hashCode()
    }.let {
        it * 31 + isRemoveAccountExplicitly.hashCode()
    }
    override fun toString(): String {
        return "Params(accountSpec=$accountSpec, ssoAnnouncingRequired=$ssoAnnouncingRequired, shouldRevokeToken=$shouldRevokeToken, revokePlace=$revokePlace, isRemoveAccountExplicitly=$isRemoveAccountExplicitly)"
    }

}
