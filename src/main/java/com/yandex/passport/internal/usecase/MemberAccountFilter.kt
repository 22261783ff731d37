/*
 * Selects the member accounts that a call's dispatcher permits. It reads the member accounts for
 * the dispatcher's accounts snapshot. Each account's type is then mapped to a ChildishLevel, and
 * the account is kept only when three checks pass together: its level is allowed, its environment
 * is listed and its uid is not excluded.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import com.yandex.passport.internal.core.accounts.CallDispatcher
import com.yandex.passport.internal.entities.MemberAccount
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.api.ChildishLevel

internal class MemberAccountFilter(
    private val memberAccountRepository: MemberAccountRepository
) {
    fun filterMemberAccounts(dispatcher: CallDispatcher): ArrayList<MemberAccount> {
        // Only the values of the first map entry are used; first() throws NoSuchElementException
        // if the repository returns an empty map.
        val memberAccounts = memberAccountRepository
            .getMemberAccounts(dispatcher.accountsSnapshot)
            .values
            .first()

        // For example, an account with type ordinal 2 maps to SOCIAL and is kept only if the
        // filter allows SOCIAL, the dispatcher lists its environment and its uid is not excluded.
        return memberAccounts.filterTo(ArrayList()) { memberAccount ->
            val filter = dispatcher.filter
            // Maps the member account's type, by its ordinal, onto the public account type
            val childishLevel: ChildishLevel = when (memberAccount.type.ordinal) {
                0 -> ChildishLevel.PORTAL
                1 -> ChildishLevel.LITE
                2 -> ChildishLevel.SOCIAL
                3 -> ChildishLevel.PDD
                4 -> ChildishLevel.PHONISH
                5 -> ChildishLevel.MAILISH
                6 -> ChildishLevel.MUSIC_PHONISH
                7 -> ChildishLevel.CHILDISH
                // Ordinals above 8 have no mapping and throw, which ends the whole filtering call
                // rather than skipping that account.
                8 -> ChildishLevel.UNDEFINED
                else -> throw NoWhenBranchMatchedException()
            }
            (filter as AccountFilter).allowedTypes().contains(childishLevel) &&
                    dispatcher.environments.contains(memberAccount.environment) &&
                    !dispatcher.excludedUids.contains(memberAccount.uid)
        }
    }
}
