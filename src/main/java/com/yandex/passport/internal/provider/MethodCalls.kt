/*
 * Decodes and runs the library's API calls that arrive as a kind name plus a Bundle of arguments,
 * and encodes their reply. call first rebuilds the method object through method(), which reads
 * each argument with its codec. It then takes the matching performer from performer(), runs it,
 * unwraps a returned Result, and writes either the value through the method's resultHandler or the
 * Throwable under KEY_EXCEPTION. method() and performer() are two parallel tables keyed by
 * MethodKind, and the unchecked cast in call holds only while they agree for every kind. The
 * object keeps no state between calls.
 */
package com.yandex.passport.internal.provider

import android.os.Bundle
import codec.TypeBase
import com.yandex.passport.api.AutoLoginMode
import com.yandex.passport.internal.methods.*
import com.yandex.passport.internal.methods.performer.LambdaDispatcher
import com.yandex.passport.internal.methods.performer.MethodPerformer
import com.yandex.passport.internal.methods.performer.PerformerSet
import com.yandex.passport.internal.upgrader.AccountUpgrader
import com.yandex.passport.internal.report.reporters.TokenAction
import com.yandex.passport.api.impl.Environment as ApiEnvironment

/**
 * A method that the host sent as its kind's name and a Bundle of its arguments, each under its
 * codec, is made again from that Bundle, performed by its performer in [PerformerSet], and its
 * outcome handed back as a Bundle: the result under the method's result codec, or the failure under
 * [KEY_EXCEPTION] (the provider's call, [InternalProvider.call], runs it).
 */
internal object MethodCalls {

    /**
     * The key of a failure in the reply Bundle; InternalProvider.call also puts an unknown kind's
     * IllegalArgumentException under it, so a caller checks this one key for every failure.
     */
    const val KEY_EXCEPTION = "exception"

    /**
     * Always builds a fresh reply Bundle; decoding an argument, looking up the performer,
     * performing and unwrapping a Result all run inside runCatching, so a failure in any of these
     * comes back in the Bundle and is not thrown.
     */
    fun call(performers: PerformerSet, kind: MethodKind, arguments: Bundle): Bundle {
        val result = Bundle()
        // A missing or mistyped argument fails here, while the method is built, before any
        // performer runs.
        val outcome = runCatching {
            val method = method(kind, arguments)
            // The cast is unchecked and holds only because the method and the performer come from
            // the same kind; a new kind must be added to both when tables with matching types.
            @Suppress("UNCHECKED_CAST")
            val performer = performer(performers, kind) as MethodPerformer<BaseMethod>
            method to performer.perform(method)
        }.mapCatching { (method, value) -> method to (if (value is Result<*>) value.getOrThrow() else value) }
        // The method's own resultHandler chooses the key and encoding of the value, so the host
        // reads the reply with that same method's codec.
        outcome.onSuccess { (method, value) -> method.resultHandler.writeTo(result, value) }
        // Every Throwable is Serializable, so any failure can be stored as it is.
        outcome.onFailure { result.putSerializable(KEY_EXCEPTION, it) }
        return result
    }

    /**
     * The cast to T is unchecked: a codec that yields another type fails only where the caller
     * uses the value, inside call's runCatching.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Bundle.read(codec: BundleCodec): T = codec.readFrom(this) as T

    /**
     * The uid codec shared by most kinds that act on a single account.
     */
    private fun Bundle.uid(): com.yandex.passport.api.PassportUid = read(CodecHolder.UID)

    /**
     * Only some kinds read their environment through this codec; others below read it through a
     * TypeBase codec named "environment".
     */
    private fun Bundle.environment(): ApiEnvironment = read(ChooserBrandingLambda.ENVIRONMENT)

    /**
     * An exhaustive when with no else branch, so a new MethodKind does not compile until it is
     * mapped here and in performer().
     */
    private fun method(kind: MethodKind, b: Bundle): BaseMethod = when (kind) {
        // Kinds without arguments reuse a single INSTANCE and read nothing from the Bundle.
        MethodKind.GetCurrentAccount -> GetCurrentAccountMethod.INSTANCE
        MethodKind.SetCurrentAccount -> SetCurrentAccountMethod(b.uid())
        MethodKind.GetAccountByUid -> GetAccountByUidMethod(b.uid())
        // Reads two arguments: the uid and the upgrader, decoded by PassportUpgradeStatusMethod as
        // a codec.
        MethodKind.GetAccountUpgradeStatus -> GetAccountUpgradeStatusMethod(b.uid(), b.read<AccountUpgrader>(PassportUpgradeStatusMethod))
        MethodKind.GetDebugJSon -> GetDebugJsonMethod.INSTANCE
        MethodKind.GetSilentPushConfig -> GetSilentPushConfigMethod.INSTANCE
        MethodKind.GetSavedPushPayload -> GetSavedPushPayloadMethod.INSTANCE
        MethodKind.GetFlagCredentialManagerForAutoLogin -> GetFlagCredentialManagerForAutoLoginMethod.INSTANCE
        MethodKind.IsAutoLoginFromCredentialManagerDisabled -> IsAutoLoginDisabledMethod.INSTANCE
        MethodKind.GetTrackFromMagic -> GetTrackFromMagicMethod(b.environment(), b.read(ParamKey.TRACK_ID), b.read(ParamKey.CRSF_TOKEN))
        MethodKind.AuthByQrLink -> AuthByQrLinkMethod(b.environment(), b.read(ParamKey.TRACK_ID), b.read(TrackFromMagicStateType.INSTANCE))
        // Boolean arguments name the type explicitly, because read's T would otherwise be taken
        // from the constructor parameter.
        MethodKind.ExecuteCheckVpnStatus -> ExecuteCheckVpnStatusMethod(b.read<Boolean>(MethodFlag.FORCE_CHECK))
        MethodKind.OnAppBackgroundStateChanged -> OnAppBackgroundStateChangedMethod(b.read<Boolean>(MethodFlag.IS_IN_BACKGROUND))
        MethodKind.SetVpnChallengeActivityDisabled -> SetVpnChallengeActivityDisabledMethod(b.read<Boolean>(MethodFlag.VPN_CHALLENGE_ACTIVITY_DISABLED))
        MethodKind.UploadDiary -> UploadDiaryMethod.INSTANCE
        MethodKind.DropToken -> DropTokenMethod(b.read(DropTokenMethod.TOKEN))
        MethodKind.OnAccountUpgradeDeclined -> AccountUpgradeRefuseRequest(b.read(CodecHolder.ACCOUNT_UID))
        MethodKind.GetAccountsList -> GetAccountsListMethod(b.read(PassportFilterSource.PASSPORT_FILTER))
        // This method is built without arguments, so nothing is read from the Bundle for it.
        MethodKind.GetUidByNormalizedLogin -> GetUidByNormalizedLoginMethod()
        MethodKind.GetBooleanFlag -> GetBooleanFlagMethod(b.read(GetBooleanFlagMethod.FLAG))
        MethodKind.RemoveAccountExplicitly -> RemoveAccountExplicitlyMethod(b.uid())
        MethodKind.PushProviderSupportedPlatforms -> SetIpcPropertiesMethod(b.read(SetIpcPropertiesMethod.PLATFORMS))
        MethodKind.GetOtpByTrack -> GetOtpByTrackMethod(b.uid(), b.read(TrackIdType.INSTANCE))
        MethodKind.SyncAccount -> AccountSyncLimitMethod(b.uid())
        MethodKind.DeleteSavedPushPayload -> SilentPushMethod(b.read(RequestParameterName.PUSH_ID))
        // Reads three arguments, the child uid, the parent uid and the credentials, each under its
        // own codec.
        MethodKind.GetChildCodeByUidParent -> GetChildCodeByUidParentMethod(
            b.read(GetChildCodeByUidParentMethod.CHILD_UID), b.read(GetChildCodeByUidParentMethod.PARENT_UID), b.read(CredentialsType.INSTANCE),
        )
        MethodKind.CorruptMasterToken -> UpdateAccountsMethod(b.read<TokenAction>(UpdateAccountsMethod.STRATEGY))
        MethodKind.TryAddPlusDevice -> TryAddPlusDeviceRequest(b.uid(), b.read(TryAddPlusDeviceRequest.SERVICE), b.read(TryAddPlusDeviceRequest.BRAND))
        MethodKind.GetLocationId -> GetLocationIdRequest(b.uid())
        MethodKind.GetToken -> GetTokenMethod(b.uid(), b.read(GetTokenMethod.CREDENTIALS))
        MethodKind.GetCodeByCookie -> GetCodeByCookieMethod(b.read(GetCodeByCookieMethod.COOKIE))
        // The two uids travel under separate codecs, "first_uid" and "second_uid", so the order of
        // the constructor's arguments follows those keys.
        MethodKind.CheckLinkage -> CheckLinkageMethod(b.read(TypeBase("first_uid", 3)), b.read(TypeBase("second_uid", 3)))
        MethodKind.GetInvalidCookiesAndDeleteAuthCookie -> GetInvalidCookiesAndDeleteAuthCookieMethod(b.read(TypeBase("uid", 3)))
        MethodKind.GetAvailableAccounts -> GetAvailableAccountsMethod(b.read(TypeBase("filter", 3)))
        MethodKind.AccountLogin -> AccountLoginRequest(b.read(TypeBase("environment", 3)), b.read(AccountLoginRequest.TOKEN))
        MethodKind.AddAccount -> AddAccountMethod(b.read(TypeBase("environment", 3)), b.read(AccountLoginRequest.TOKEN))
        // The device code and client id are read straight with Bundle.getString, which gives null
        // for a missing key rather than going through a codec.
        MethodKind.AuthorizeByDeviceCode -> AuthorizeByDeviceCodeRequest(
            b.read(TypeBase("environment", 3)), b.getString("device_code"), b.getString("client_id"),
        )
        MethodKind.AuthorizeByForwardTrack -> AuthorizeByForwardTrackRequest(b.read(TypeBase("track-id", 3)))
        MethodKind.GetCodeByUid -> GetCodeByUidMethod(b.uid(), b.read(GetTokenMethod.CREDENTIALS))
        MethodKind.RemoveAccount -> RemoveAccountMethod(b.uid())
        MethodKind.IsMasterTokenValid -> IsMasterTokenValidMethod(b.uid())
        // The account name is read through a RequestParameterName keyed "account-name".
        MethodKind.GetAccountByName -> GetAccountByNameMethod(b.read(RequestParameterName(21, "account-name")))
        MethodKind.GetAccountByMachineReadableLogin ->
            GetAccountByMachineReadableLoginMethod(b.read(RequestParameterName(21, "machine-readable-login")))
        MethodKind.OnNewPushToken -> PushSubscriptionRequest(b.read(PushSubscriptionRequest.PLATFORM), b.read(RequestParameterName.TOKEN_VALUE))
        MethodKind.OnPushMessageReceived -> PushProcessingRequest(b.read(PushProcessingRequest.MESSAGE))
        MethodKind.Logout -> UidMethod(b.uid())
        MethodKind.GetPersonProfile -> PersonProfileMethod(b.uid(), b.read(PersonProfileMethod.DISPLAY_NAME_VARIANTS))
        MethodKind.AuthorizeByUserCredentials -> LoginByEntityRequest(b.read(CredentialsType.INSTANCE))
        MethodKind.SendAuthToTrack -> SendAuthToTrackMethod(b.uid(), b.read(ParamKey.TRACK_ID))
        MethodKind.GetDeviceCode -> GetDeviceCodeMethod(
            b.environment(), b.read(RequestParameterName.DEVICE_NAME), b.read(GetDeviceCodeMethod.CLIENT_BOUND),
        )
        MethodKind.AuthorizeByCookie -> AuthorizeByCookieMethod(b.read(GetCodeByCookieMethod.COOKIE))
        MethodKind.AuthorizeByCode -> AuthorizeByCodeMethod(b.read(AuthorizeByCodeMethod.CODE), b.read(AuthorizeByCodeMethod.CREDENTIALS))
        MethodKind.UpdateAvatar -> UpdateAvatarMethod(b.uid(), b.read(RequestParameterName.URI))
        MethodKind.AcceptDeviceAuthorization ->
            AcceptDeviceAuthorizationMethod(b.uid(), b.read(ParamKey.FROM_VALUE_KEY), b.read(ParamKey.DEVICE_CODE))
        // The mode arrives as a name and is mapped with valueOf, so an unknown name throws
        // IllegalArgumentException, which call returns under KEY_EXCEPTION.
        MethodKind.AutoLogin -> AutoLoginMethod(AutoLoginMode.valueOf(b.read(AutoLoginMethod.MODE)), b.read(AutoLoginMethod.INCLUDING_SOCIAL))
        MethodKind.GetTrackPayload -> GetTrackPayloadMethod(b.uid(), b.read(ParamKey.TRACK_ID))
        MethodKind.GetQrLink -> GetQrLinkMethod(b.uid(), b.read(RequestParameterName.QR_PATH))
        MethodKind.UpdateAuthCookie -> UpdateAuthCookieMethod(b.uid(), b.read(ParamKey.HOST))
        MethodKind.GetAuthCookie -> GetAuthCookieMethod(b.uid())
        MethodKind.UpdateProperties -> UpdatePropertiesMethod(b.read(UpdateablePropertiesType.INSTANCE))
        MethodKind.GetPushCode -> GetPushCodeMethod(b.uid(), b.read(ParamKey.TRACK_ID), b.read(RequestParameterName.PUSH_ID))
        MethodKind.GetAuthorizationUrl -> GetAuthorizationUrlMethod(b.read(GetAuthorizationUrlMethod.PROPERTIES))
        // Takes only the environment, read through the shared environment helper.
        MethodKind.GetUserIdUrl -> GetUserIdUrlMethod(b.environment())
    }

    /** The performer of each kind, by [PerformerSet]'s names. */
    private fun performer(set: PerformerSet, kind: MethodKind): MethodPerformer<*> = when (kind) {
        // Exhaustive like method(); each branch gives the performer for the same kind's method
        // class, which the cast in call relies on.
        MethodKind.GetCurrentAccount -> set.getCurrentAccountPerformer
        MethodKind.SetCurrentAccount -> set.setCurrentAccountPerformer
        MethodKind.GetAccountByUid -> set.getAccountByUidPerformer
        MethodKind.GetAccountUpgradeStatus -> set.getAccountUpgradeStatus
        MethodKind.GetSilentPushConfig -> set.getSilentPushConfigPerformer
        MethodKind.GetSavedPushPayload -> set.getSavedPushPayloadPerformer
        MethodKind.GetFlagCredentialManagerForAutoLogin -> set.flagCredentialManagerPerformer
        MethodKind.GetTrackFromMagic -> set.trackFromMagicPerformer
        MethodKind.AuthByQrLink -> set.authByQrLinkPerformer
        MethodKind.ExecuteCheckVpnStatus -> set.executeCheckVpnStatusPerformer
        MethodKind.OnAppBackgroundStateChanged -> set.onAppBackgroundStateChangedPerformer
        MethodKind.SetVpnChallengeActivityDisabled -> set.setVpnChallengeActivityDisabledPerformer
        MethodKind.UploadDiary -> set.uploadDiaryPerformer
        MethodKind.DropToken -> set.dropTokenPerformer
        MethodKind.OnAccountUpgradeDeclined -> set.onAccountUpgradeDeclined
        MethodKind.GetAccountsList -> set.getAccountsListPerformer
        MethodKind.GetUidByNormalizedLogin -> set.getUidByNormalizedLoginPerformer
        MethodKind.GetBooleanFlag -> set.getBooleanFlagPerformer
        MethodKind.RemoveAccountExplicitly -> set.removeAccountExplicitlyPerformer
        MethodKind.PushProviderSupportedPlatforms -> set.pushProviderSupportedPlatformsPerformer
        MethodKind.GetOtpByTrack -> set.getOtpByTrackPerformer
        MethodKind.SyncAccount -> set.syncPerformer
        MethodKind.DeleteSavedPushPayload -> set.deleteSavedPushPayloadPerformer
        MethodKind.GetChildCodeByUidParent -> set.getChildCodeByUidParentPerformer
        MethodKind.CorruptMasterToken -> set.corruptMasterTokenPerformer
        MethodKind.TryAddPlusDevice -> set.tryAddPlusDevicePerformer
        MethodKind.GetLocationId -> set.getLocationIdPerformer
        MethodKind.GetToken -> set.getTokenPerformer
        MethodKind.GetCodeByCookie -> set.getCodeByCookiePerformer
        MethodKind.CheckLinkage -> set.getLinkageStatePerformer
        MethodKind.GetInvalidCookiesAndDeleteAuthCookie -> set.getInvalidateCookiesAndDeleteAuthCookiesPerformer
        MethodKind.GetAvailableAccounts -> set.getAvailableAccountsPerformer
        MethodKind.AccountLogin -> set.authorizeByRawJsonPerformer
        MethodKind.AddAccount -> set.addAccountPerformer
        MethodKind.AuthorizeByDeviceCode -> set.authorizeByDeviceCodePerformer
        MethodKind.AuthorizeByForwardTrack -> set.authorizeByForwardTrackPerformer
        MethodKind.GetCodeByUid -> set.getCodeByUid
        MethodKind.RemoveAccount -> set.removeAccountPerformer
        MethodKind.IsMasterTokenValid -> set.isMasterTokenValidPerformer
        MethodKind.GetAccountByName -> set.getAccountByNamePerformer
        MethodKind.GetAccountByMachineReadableLogin -> set.getAccountByMachineReadableLoginPerformer
        MethodKind.OnNewPushToken -> set.onNewPushTokenPerformer
        MethodKind.OnPushMessageReceived -> set.onPushMessageReceivedPerformer
        MethodKind.Logout -> set.logoutPerformer
        MethodKind.GetPersonProfile -> set.getPersonProfilePerformer
        MethodKind.AuthorizeByUserCredentials -> set.authorizeByUserCredentialsPerformer
        MethodKind.SendAuthToTrack -> set.sendAuthToTrackPerformer
        MethodKind.GetDeviceCode -> set.getDeviceCodePerformer
        MethodKind.AuthorizeByCookie -> set.authorizeByCookiePerformer
        MethodKind.AuthorizeByCode -> set.authorizeByCodePerformer
        MethodKind.UpdateAvatar -> set.updateAvatarPerformer
        MethodKind.AcceptDeviceAuthorization -> set.acceptDeviceAuthorizationPerformer
        MethodKind.AutoLogin -> set.autoLoginPerformer
        MethodKind.GetTrackPayload -> set.getTrackPayloadPerformer
        MethodKind.GetQrLink -> set.getQrLinkPerformer
        MethodKind.UpdateAuthCookie -> set.updateAuthCookiePerformer
        MethodKind.GetAuthCookie -> set.getAuthCookiePerformer
        MethodKind.UpdateProperties -> set.updatePropertiesPerformer
        MethodKind.GetPushCode -> set.getPushCodePerformer
        MethodKind.GetAuthorizationUrl -> set.getAuthorizationUrlPerformer
        MethodKind.GetUserIdUrl -> set.getUserIdUrlPerformer
        // The helper's two methods are R8's `LambdaDispatcher` 0 and 1 over the provider's components.
        MethodKind.GetDebugJSon -> MethodPerformer<BaseMethod> { LambdaDispatcher(0).invoke(set.helper, it) }
        // Unlike the set's stored performers, this one is a new lambda on each call; it differs
        // from GetDebugJSon's only in the dispatcher's index.
        MethodKind.IsAutoLoginFromCredentialManagerDisabled -> MethodPerformer<BaseMethod> { LambdaDispatcher(1).invoke(set.helper, it) }
    }
}
