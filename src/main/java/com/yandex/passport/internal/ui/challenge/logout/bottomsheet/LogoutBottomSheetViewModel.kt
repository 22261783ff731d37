/*
 * Builds what the logout bottom sheet shows and turns the user's choices into actions.
 * emitLogoutState looks up the account for the given properties and decides which buttons apply.
 * It then either publishes them on events or, when no choice remains, sends a client-token logout
 * straight to wishes; failures also go to wishes. onWish maps each sheet action to a state on
 * wishes and reads currentProperties, so that field must be set before any action arrives.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.properties.PassportProperties2 as GlobalPassportProperties
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class LogoutBottomSheetViewModel(
    private val accountsRetriever: SynchronizedAccountProvider,
    private val memberAccountRepository: MemberAccountRepository,
    private val passportProperties: GlobalPassportProperties,
    private val flagRepository: FlagRepository
) : ViewModel() {

    companion object {
        /**
         * Builds the view model from the four dependencies returned by component().
         */
        val viewModelFactory = viewModelFactory {
            initializer {
                LogoutBottomSheetViewModel(
                    component().accountsRetriever,
                    component().memberAccountRepository,
                    component().properties,
                    component().flagRepository
                )
            }
        }

        /** [emitLogoutState] in its static form, as the suspended call's frame ([SuspendContinuation]) re-enters it. */
        @JvmStatic
        suspend fun emitLogoutState(viewModel: LogoutBottomSheetViewModel, properties: PassportProperties) =
            viewModel.emitLogoutState(properties)
    }
    /**
     * Has no replay or buffer, so emit suspends until every current collector has taken the value,
     * and the value is dropped when nobody is collecting.
     */
    val wishes = MutableSharedFlow<LogoutState2>()
    /**
     * Replays the latest ShowButtons to a collector that subscribes after it was emitted.
     */
    val events = MutableSharedFlow<ShowButtons>(replay = 1)
    /**
     * onWish reads this for every logout or delete action, but nothing here assigns it; an action
     * that arrives before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var currentProperties: PassportProperties

    internal suspend fun emitLogoutState(properties: PassportProperties) {
        try {
            val passportAccounts = accountsRetriever.getAccount()
            // If the account is missing from the snapshot, the thrown exception ends in
            // ExceptionState through the catch below.
            val passportAccount = passportAccounts.findByUidObject(properties.uid.uid)
                ?: throw AccountNotFoundException(properties.uid)
            val accountsTypes = passportAccounts.getAllAccountInfos().map { it.uid }
            val uidForMember = if (flagRepository[Flags.MASTER_MEMBERS]) passportAccount.uid else null
            // Empty when the MASTER_MEMBERS flag is off; otherwise holds this master's member
            // accounts, kept only if their uid is among the accounts on the device.
            val members =
                uidForMember
                    ?.let { masterUid ->
                        memberAccountRepository.getMemberAccounts(
                            masterUid = masterUid,
                            accountsRepository = passportAccounts
                        )
                    }?.filter { accountsTypes.contains(it.uid) }.orEmpty()
            val passportUid = passportAccount.uid
            val environment = passportUid.environment
            // For example, a lite account, or any account in either team environment, gets no
            // delete button.
            val showDelete = !passportAccount.isLite && passportAccount.accountInfo.primaryAliasType != 7 &&
                    environment != Environment.TEAM_PRODUCTION && environment != Environment.TEAM_TESTING
            val showLogoutOnDevice = properties.showLogoutOnDevice

            // With neither button to show there is nothing to choose, so the sheet logs out this
            // app at once.
            if (!showLogoutOnDevice && !showDelete) {
                wishes.emit(LogoutAction(properties, LogoutBehaviour.DROP_CLIENT_TOKEN))
            } else {
                events.emit(ShowButtons(
                    uid = properties.uid.uid,
                    muid = passportAccount.uid,
                    showYandex = !passportProperties.isLite,
                    showDelete = showDelete,
                    showLogoutOnDevice = showLogoutOnDevice,
                    masterMembers = members,
                ))
            }
        } catch (e: Exception) {
            wishes.emit(ExceptionState(e))
        }
    }

    /** [onWish] under the name the view-based sheet's actions call. */
    fun handleAction(wish: BottomSheetAction) = onWish(wish)

    fun onWish(wish: BottomSheetAction) {
        when (wish) {
            // Each emit is launched in viewModelScope because onWish is not a suspending function;
            // collapse and cancel both close the sheet through InitialState.
            BottomSheetAction.COLLAPSE, BottomSheetAction.CANCEL -> viewModelScope.launch { wishes.emit(InitialState.instance) }
            BottomSheetAction.LOGOUT_THIS_APP -> viewModelScope.launch { wishes.emit(LogoutAction(currentProperties, LogoutBehaviour.DROP_CLIENT_TOKEN)) }
            BottomSheetAction.LOGOUT_ALL_APPS -> viewModelScope.launch { wishes.emit(LogoutAction(currentProperties, LogoutBehaviour.DROP_X_TOKEN)) }
            BottomSheetAction.DELETE_ACCOUNT -> viewModelScope.launch { wishes.emit(DeleteAction(currentProperties)) }
        }
    }
}
