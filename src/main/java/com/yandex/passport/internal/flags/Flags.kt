/*
 * Declares the library's flags as static fields of one object, each a FlagKey pairing the
 * experiments' key with its shipped default. FlagRepository.get keeps an experiment's value only
 * when its class equals the default's class, or, for list defaults, when it is any List; otherwise
 * the default given here is returned.
 */
package com.yandex.passport.internal.flags

/**
 * The library's flags. Each is off, or at its plain value, until an experiment sends another; the
 * numbers are milliseconds.
 */
object Flags {
    @JvmField val DIARY = FlagKey("diary", false)
    @JvmField val SSO_ENABLED = FlagKey("sso_enabled", true)
    @JvmField val MEMBER_ACCOUNTS_ENABLED = FlagKey("member_accounts_enabled", false)
    @JvmField val MASTER_MEMBERS = FlagKey("master_members", false)
    @JvmField val NOT_LOGGED_IN_MEMBERS = FlagKey("not_logged_in_members", false)
    @JvmField val LOGOUT_MEMBERS = FlagKey("logout_members", false)
    @JvmField val REMOVE_MEMBER_ACCOUNTS = FlagKey("remove_member_accounts", false)
    @JvmField val YANDEXMAIL_MULTI_ACCOUNTS = FlagKey("yandexmail_multi_accounts", false)
    @JvmField val RELOGIN_WEB_AM = FlagKey("relogin_web_am", false)
    @JvmField val CREATE_PROFILE = FlagKey("create_profile", false)
    @JvmField val CREATE_PROFILE_TEAM = FlagKey("create_profile_team", false)
    @JvmField val LOGOUT_SHEET_COMPOSE = FlagKey("logout_sheet_compose", false)
    /**
     * The alias holds the same FlagKey instance, not a copy, so both names read the key
     * "logout_sheet_compose" and always give the same value.
     */
    @JvmField val COMPOSE_LOGOUT_SHEET = LOGOUT_SHEET_COMPOSE // one flag: the logout sheet in Compose
    @JvmField val LOGOUT_EXTRA_FLAG = FlagKey("logout_extra_flag", false)
    @JvmField val NEW_DELETE_ACCOUNT_LAUNCHER = FlagKey("new_delete_account_launcher", false)
    @JvmField val NEW_POPUP_ANIMATION_MODE = FlagKey("new_popup_animation_mode", false)
    @JvmField val ALTERNATIVE_SLOT_RENDERER = FlagKey("alternative_slot_renderer", false)
    @JvmField val ALTERNATIVE_MODE = FlagKey("alternative_mode", false)
    // The flags `FeedValueSupplier` 28 and 23 read (R8's `n_2.R`, `n_2.Z`; their keys are guesses).
    @JvmField val CHALLENGE_VIEW_HOLDER = FlagKey("challenge_view_holder", false)
    @JvmField val LINKS_HANDLING = FlagKey("links_handling", false)
    /**
     * For this list default, get tests only that the experiment's value is a List; the types of
     * its elements are not tested there.
     */
    @JvmField val AUTH_SDK_PACKAGES = FlagKey("auth_sdk_packages", emptyList<String>())
    @JvmField val ENCRYPTION_ENABLED = FlagKey("encryption_enabled", false)
    @JvmField val ALTERNATIVE_ENCRYPTION_ENABLED = FlagKey("alternative_encryption_enabled", false)
    @JvmField val CACHED_ENCRYPTION_CIPHER = FlagKey("cached_encryption_cipher", false)
    @JvmField val ENCRYPTION_DISABLED_MODELS = FlagKey("encryption_disabled_models", emptyList<String>())
    @JvmField val CUSTOM_TRUST_MANAGER = FlagKey("custom_trust_manager", false)
    @JvmField val SILENT_PUSH_ENABLED = FlagKey("silent_push_enabled", false)
    /**
     * 60_000 ms is one minute. The default is an Int, so an experiment's value is used only if it
     * is an Int too: a Long 30_000L fails the class test and 60_000 stays.
     */
    @JvmField val SILENT_PUSH_DURATION = FlagKey("silent_push_duration", 60_000)
    @JvmField val DISPLAY_CODE_ONLY_FOREGROUND_APP = FlagKey("display_code_only_foreground_app", false)
    @JvmField val DISPLAY_CODE_FOREGROUND_APP = FlagKey("display_code_foreground_app", false)
    @JvmField val PUSH_REGISTRATION_VIA_COROUTINE = FlagKey("push_registration_via_coroutine", false)
    /**
     * 5_000 ms is five seconds; like the other numeric defaults here, it is an Int.
     */
    @JvmField val PUSH_REGISTRATION_RETRY_DELAY_MS = FlagKey("push_registration_retry_delay_ms", 5_000)
    /**
     * 86_400_000 ms is 24 × 60 × 60 × 1000, one day; it still fits in an Int, whose maximum is
     * about 2.1 billion.
     */
    @JvmField val ACCOUNT_SYNC_INTERVAL = FlagKey("account_sync_interval", 86_400_000)
    @JvmField val encryptCookies = FlagKey("encrypt_cookies", false)
    @JvmField val BOOLEAN_FLAG = FlagKey("boolean_flag", false)
    @JvmField val CREDENTIAL_MANAGER_FOR_AUTOLOGIN = FlagKey("credential_manager_for_autologin", false)
}
