package com.yandex.passport.internal.methods;

/** The library's provider methods, one constant for each method class that names it. */
public enum MethodKind {
    GetCurrentAccount,
    SetCurrentAccount,
    GetAccountByUid,
    GetAccountUpgradeStatus,
    GetDebugJSon,
    GetSilentPushConfig,
    GetSavedPushPayload,
    GetFlagCredentialManagerForAutoLogin,
    IsAutoLoginFromCredentialManagerDisabled,
    GetTrackFromMagic,
    AuthByQrLink,
    ExecuteCheckVpnStatus,
    OnAppBackgroundStateChanged,
    SetVpnChallengeActivityDisabled,
    UploadDiary,
    DropToken,
    OnAccountUpgradeDeclined,
    GetAccountsList,
    GetUidByNormalizedLogin,
    GetBooleanFlag,
    RemoveAccountExplicitly,
    PushProviderSupportedPlatforms,
    GetOtpByTrack,
    SyncAccount,
    DeleteSavedPushPayload,
    GetChildCodeByUidParent
}
