/*
 * Turns each LoadAccountsEvent in the action stream into BouncerParameters for the account
 * chooser. For each event it widens the login filter, loads the matching accounts, and resolves
 * the preselected and parent accounts from the snapshot. It also attaches badges and children
 * names to every master account. When the NOT_LOGGED_IN_MEMBERS flag is on, it appends family
 * members who are not logged in. All use cases run one after another inside a single suspend call,
 * and any failure unwrapped by getOrThrow propagates to whoever collects the flow.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import android.text.TextUtils
import badgematching.matchBadges
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.common.mvi.Middleware2
import com.yandex.passport.internal.badges.BadgeParams
import com.yandex.passport.internal.badges.BadgesLoader
import com.yandex.passport.internal.badges.UserBadgesMapper
import com.yandex.passport.internal.core.accounts.CallDispatcher as BadgeLoaderParams
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.ui.bouncer.model.BouncerCredentials
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters
import com.yandex.passport.internal.ui.bouncer.model.CommonAccount
import com.yandex.passport.internal.ui.bouncer.model.FamilyMemberAccount
import com.yandex.passport.internal.ui.bouncer.model.LoadAccountsEvent
import com.yandex.passport.internal.usecase.MemberAccountFilter
import com.yandex.passport.internal.usecase.ui.AccountFilterParams
import com.yandex.passport.internal.usecase.ui.ChildrenQueryParams
import com.yandex.passport.internal.usecase.ui.GetChildrenUseCase
import com.yandex.passport.internal.usecase.ui.LoadAccountsUseCase
import filters.MasterAccountFilter
import java.util.EnumSet
import kotlinx.coroutines.flow.map
import uids.toUid
import kotlinx.coroutines.flow.Flow

internal class BouncerStateMiddleware(
    val loadAccountsUseCase: LoadAccountsUseCase,
    val getChildrenInfoUseCase: GetChildrenUseCase,
    val getAllowedBadgesUseCase: BadgesLoader,
    val getBadgesForAccountUseCase: UserBadgesMapper,
    val getNotLoggedInMembersUseCase: MemberAccountFilter,
    val flagRepository: FlagRepository,
) : Middleware2<RouterState, BouncerParameters, RouterAction, RouterLabel> {

    override fun process(actions: Flow<RouterAction>): Flow<BouncerParameters> {
        // Every action reaching the map after bd.G_2 with 9 must be a LoadAccountsEvent, or the
        // cast throws ClassCastException. Because map is sequential, the flow emits one
        // BouncerParameters per event, in event order.
        return bd.G_2(actions, 9)
            .map { event -> buildState(event as LoadAccountsEvent) }
    }

    private suspend fun buildState(
        event: LoadAccountsEvent
    ): BouncerParameters {
        val loginProperties = event.loginProperties
        // calculate filter
        val filterBuilder = MasterAccountFilter.Builder(9)
        filterBuilder.copyFromAccount(loginProperties.filter)
        // Collects the account types whose flag bit is set in the copied filter. The EnumSet only
        // serves the size check below: a filter holding just PHONISH has size 1 and stays as is.
        // An empty filter, or one such as PHONISH plus LITE (size 2), is widened.
        val includedTypes = PassportAccountType.values().filter {
            filterBuilder.flagHolder.flags.containsFlag(it.flag)
        }
        val typeSet = EnumSet.noneOf(PassportAccountType::class.java)
        typeSet.addAll(includedTypes)
        // A filter of PHONISH accounts only stays as is; any other also gets social (if allowed) and lite accounts
        if (typeSet.size != 1 || typeSet.first() != PassportAccountType.PHONISH) {
            filterBuilder.flagHolder.setFlag(
                PassportAccountType.SOCIAL,
                loginProperties.visualProperties.isSocialAllowed
            )
            filterBuilder.addFlags(PassportAccountType.LITE)
        }
        val filter = filterBuilder.build()
        // A failed load throws here, so no parameters are emitted for this event.
        val bouncerAccounts = loadAccountsUseCase(AccountFilterParams(filter)).getOrThrow()
        val accountsSnapshot = bouncerAccounts.accountsSnapshot

        val selectedUid = loginProperties.selectedUid
        val login = loginProperties.identifier
        // A selected uid takes priority over the identifier. If the uid is set but absent from the
        // snapshot, the result is null and the identifier is not tried.
        val preselectedAccount = if (selectedUid != null) {
            accountsSnapshot.findByUidObject(toUid(selectedUid))
        } else if (login != null) {
            accountsSnapshot.findByName(login)
        } else {
            null
        }
        // Loaded once per event and reused both for every master account and for the family
        // members below.
        val allowedBadges = getAllowedBadgesUseCase(Unit).getOrThrow()

        val accounts = ArrayList<BouncerCredentials>()
        val childrenInfo = LinkedHashMap<String, List<String>>()
        bouncerAccounts.relevantAccounts.masterAccounts.forEach { account ->
            val rowName = if (allowedBadges.isEmpty()) {
                null
            } else {
                account.androidAccount?.let { accountsSnapshot.findByAccount(it) }?.userInfoBody
            }
            val badges = if (rowName != null) {
                getBadgesForAccountUseCase(BadgeParams(rowName, allowedBadges.map { it.id })).getOrThrow()
            } else {
                emptyList()
            }

            accounts.add(
                CommonAccount(
                    account,
                    badges
                )
            )

            // Children are queried only for non-child accounts. A failed query is ignored, so that
            // account gets no entry. Child uids missing from the snapshot are dropped. An entry is
            // keyed by login, falling back to name, and a later account with the same key replaces
            // the earlier list.
            if (!account.accountInfo.isChild) {
                getChildrenInfoUseCase(ChildrenQueryParams(account.name, account.uid.environment, filter))
                    .onSuccess { childrenInfo[account.login ?: account.name] = it.mapNotNull { uid -> accountsSnapshot.findByUidObject(uid)?.name } }
            }
        }
        val parentUid = loginProperties.passportUid
        // Null when passportUid is absent or the snapshot has no account with that uid.
        val parentAccount = if (parentUid != null) {
            accountsSnapshot.findByUidObject(toUid(parentUid))
        } else {
            null
        }

        if (flagRepository.get(Flags.NOT_LOGGED_IN_MEMBERS)) {
            // Accounts without a familyId add no family id, while every master account contributes
            // its uid.
            val familyIds =
                bouncerAccounts.relevantAccounts.masterAccounts.mapNotNull { acc -> acc.status.familyId }
            val uids = bouncerAccounts.relevantAccounts.masterAccounts.map { it.uid }

            val members = getNotLoggedInMembersUseCase.filterMemberAccounts(
                BadgeLoaderParams(
                    filter,
                    familyIds,
                    uids,
                    accountsSnapshot,
                )
            )

            members.forEach {
                val memberBadges = it.badges
                val myAccountBadges = allowedBadges.matchBadges(memberBadges)
                // Checked against the member's own badge strings, not against the matched list.
                val hasPlus = memberBadges.contains("has_plus")
                // Family members are appended after all master accounts, so common accounts always
                // come first in the list.
                accounts.add(
                    FamilyMemberAccount(
                        it.uid,
                        it.stashName,
                        it.avatar,
                        it.primaryName,
                        it.secondaryName,
                        it.isLoggedIn,
                        it.displayName,
                        hasPlus,
                        myAccountBadges
                    )
                )
            }
        }

        // Kotlin evaluates && before ||. The last flag is therefore true when a selected uid
        // resolved to an account, or when the identifier is non-empty even if no account matched
        // it. Example: an unknown uid with identifier "x" still gives true.
        return BouncerParameters(
            loginProperties,
            accounts,
            childrenInfo,
            preselectedAccount,
            parentAccount,
            selectedUid != null && preselectedAccount != null || !TextUtils.isEmpty(login)
        )
    }

    companion object {
        /** [buildState] in its static form, as the suspended call's frame ([BouncerLoopContinuation]) re-enters it. */
        @JvmStatic
        suspend fun loadState(middleware: BouncerStateMiddleware, event: LoadAccountsEvent): BouncerParameters =
            middleware.buildState(event)
    }
}
