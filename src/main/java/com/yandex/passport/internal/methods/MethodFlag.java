/*
 * Ten shared boolean bundle entries, each named by its key string. Some keys use hyphens and
 * others use underscores, so a key must be matched exactly wherever the bundle is read.
 */
package com.yandex.passport.internal.methods;

public final class MethodFlag extends BooleanBundleEntry {

    public static final MethodFlag ACCEPTED_OR_DECLINED =
            new MethodFlag("accepted-or-declined");

    /**
     * Serves as the result codec of IsAutoLoginDisabledMethod.
     */
    public static final MethodFlag IS_AUTO_LOGIN_DISABLED =
            new MethodFlag("is-auto-login-disabled");

    public static final MethodFlag SAVED_PUSH_PAYLOAD_REMOVED =
            new MethodFlag("saved_push_payload_removed");

    /**
     * Carries the argument of ExecuteCheckVpnStatusMethod.
     */
    public static final MethodFlag FORCE_CHECK =
            new MethodFlag("force_check");

    /**
     * Serves as the result codec of GetFlagCredentialManagerForAutoLoginMethod.
     */
    public static final MethodFlag FLAG_CREDENTIAL_MANAGER_FOR_AUTOLOGIN =
            new MethodFlag("flag_credential_manager_for_autologin");

    public static final MethodFlag CLIENT_BOUND =
            new MethodFlag("client-bound");

    public static final MethodFlag FORCE_UPDATE =
            new MethodFlag("force_update");

    /**
     * Carries the argument of OnAppBackgroundStateChangedMethod.
     */
    public static final MethodFlag IS_IN_BACKGROUND =
            new MethodFlag("is_in_background");

    public static final MethodFlag NEED_DISPLAY_NAME_VARIANTS =
            new MethodFlag("need-display-name-variants");

    public static final MethodFlag VPN_CHALLENGE_ACTIVITY_DISABLED =
            new MethodFlag("vpn_challenge_activity_disabled");

    public MethodFlag(String key) {
        super(key);
    }
}
