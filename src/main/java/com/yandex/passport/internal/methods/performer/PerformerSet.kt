/*
 * Gathers method performers, together with a ProviderComponents and a DiaryReporter2, into one
 * object that is built by a single constructor call. The class only holds references. It has no
 * methods and never picks, wraps or calls any of its performers, so code that needs a performer
 * reads the property directly and invokes it. All properties are public vals with no default
 * values, so every dependency must be supplied at construction and none can be replaced
 * afterwards.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.autologin.AutoLoginPerformer
import com.yandex.passport.internal.methods.performer.ui.AccountUpgradeStatusPerformer
import com.yandex.passport.internal.provider.ProviderComponents
import com.yandex.passport.internal.report.diary.DiaryReporter2

/**
 * Arguments are positional, and each slot declares a different type, so a value passed in the
 * wrong position fails to compile unless its type also fits that slot. A property's type, not its
 * name, says what it holds: getUidByNormalizedLoginPerformer holds a GetAccountsPerformer, and
 * syncPerformer holds a PersonProfilePerformer while getPersonProfilePerformer holds a
 * PersonProfilePerformer2. FlagPerformer/FlagPerformer2, SilentPushPerformer/SilentPushPerformer2
 * and GetOtpByTrackPerformer/GetOtpByTrackPerformer2 also sit in separate slots. Adding a slot
 * means changing this list and each call of this constructor.
 */
internal class PerformerSet constructor(
    val helper: ProviderComponents,
    val diaryRecorder: DiaryReporter2,
    val getAccountUpgradeStatus: AccountUpgradeStatusPerformer,
    val getCodeByUid: GetCodeByUidPerformer,
    val onAccountUpgradeDeclined: AccountUpgradeRefusePerformer,
    val logoutPerformer: ChallengeLogoutPerformer,
    val syncPerformer: PersonProfilePerformer,
    val executeCheckVpnStatusPerformer: ExecuteCheckVpnStatusPerformer,
    val corruptMasterTokenPerformer: UpdateAccountsPerformer,
    val dropTokenPerformer: DropClientTokenPerformer,
    val removeAccountPerformer: RemoveAccountPerformer,
    val getPersonProfilePerformer: PersonProfilePerformer2,
    val setCurrentAccountPerformer: SetCurrentAccountPerformer,
    val getUidByNormalizedLoginPerformer: GetAccountsPerformer,
    val authorizeByRawJsonPerformer: AccountLoginPerformer,
    val authorizeByUserCredentialsPerformer: LoginPerformer,
    val sendAuthToTrackPerformer: DeviceAuthorizationPerformer,
    val getCodeByCookiePerformer: GetCodeByCookiePerformer,
    val authorizeByForwardTrackPerformer: AuthorizeByForwardTrackPerformer,
    val getDeviceCodePerformer: CheckDeviceAuthorizationPerformer,
    val authorizeByDeviceCodePerformer: AuthorizeByDeviceCodePerformer,
    val authorizeByCookiePerformer: AuthByCookiePerformer,
    val authorizeByCodePerformer: AuthorizeByCodePerformer,
    val updateAvatarPerformer: UpdateAvatarPerformer,
    val uploadDiaryPerformer: DiaryUploadPerformer,
    val getAccountsListPerformer: AccountsFilterPerformer,
    val getAccountByUidPerformer: GetAccountByUidPerformer,
    val getAccountByNamePerformer: GetAccountByNamePerformer,
    val getCurrentAccountPerformer: GetCurrentAccountPerformer,
    val getAccountByMachineReadableLoginPerformer: GetAccountByMachineReadableLoginPerformer,
    val isMasterTokenValidPerformer: IsMasterTokenValidPerformer,
    val acceptDeviceAuthorizationPerformer: AcceptDeviceAuthorizationPerformer,
    val getTokenPerformer: GetClientTokenPerformer,
    val addAccountPerformer: AuthorizeByMasterTokenPerformer,
    val getChildCodeByUidParentPerformer: GetChildCodeByUidPerformer,
    val autoLoginPerformer: AutoLoginPerformer,
    val getLinkageStatePerformer: CheckLinkageMethodPerformer,
    val getTrackPayloadPerformer: GetTrackPayloadPerformer,
    val getQrLinkPerformer: GetQrLinkPerformer,
    val authByQrLinkPerformer: AuthorizeByTrackIdPerformer,
    val trackFromMagicPerformer: PollingTrackPerformer,
    val updateAuthCookiePerformer: CookieByTokenPerformer,
    val getAuthCookiePerformer: GetAuthCookiePerformer,
    val getInvalidateCookiesAndDeleteAuthCookiesPerformer: AuthCookieMethodPerformer,
    val getLocationIdPerformer: LocationIdPerformer,
    val flagCredentialManagerPerformer: FlagPerformer2,
    val updatePropertiesPerformer: UpdatedPropertiesReportPerformer,
    val onPushMessageReceivedPerformer: OnPushMessageReceivedPerformer,
    val onNewPushTokenPerformer: PushSubscriptionPerformer,
    val getPushCodePerformer: GetOtpByTrackPerformer2,
    val getSilentPushConfigPerformer: PushSettingsPerformer,
    val getSavedPushPayloadPerformer: SilentPushPerformer,
    val deleteSavedPushPayloadPerformer: SilentPushPerformer2,
    val tryAddPlusDevicePerformer: TryAddPlusDevicePerformer,
    val getAvailableAccountsPerformer: AccountsListPerformer,
    val pushProviderSupportedPlatformsPerformer: SetIpcPropertiesPerformer,
    val getAuthorizationUrlPerformer: AuthorizationUrlPerformer,
    val getUserIdUrlPerformer: GetAuthorizationUrlPerformer,
    val getOtpByTrackPerformer: GetOtpByTrackPerformer,
    val removeAccountExplicitlyPerformer: RemoveAccountExplicitlyPerformer,
    val getBooleanFlagPerformer: FlagPerformer,
    val onAppBackgroundStateChangedPerformer: AppBackgroundStatePerformer,
    val setVpnChallengeActivityDisabledPerformer: CheckVpnStatusMethodPerformer
)
