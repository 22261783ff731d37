/*
 * String-keyed analytics parameters shared as constants, each built with 2. The method calls here
 * reuse some of them as argument and result codecs, such as TRACK_ID for track ids and DEBUG_JSON
 * for the debug result.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.analytics.AnalyticsParam;

public final class ParamKey extends AnalyticsParam {

    public static final ParamKey ACCOUNT_NAME =
            new ParamKey("account-name", 2);

    public static final ParamKey BRAND =
            new ParamKey("brand", 2);

    /**
     * GetTrackFromMagicMethod stores its payload argument under this key.
     */
    public static final ParamKey CRSF_TOKEN =
            new ParamKey("crsf_token", 2);

    public static final ParamKey DEBUG_JSON =
            new ParamKey("debug-json", 2);

    public static final ParamKey DEVICE_CODE =
            new ParamKey("device-code", 2);

    public static final ParamKey FROM_VALUE_KEY =
            new ParamKey("from-value-key", 2);

    public static final ParamKey HOST =
            new ParamKey("host", 2);

    public static final ParamKey MACHINE_READABLE_LOGIN =
            new ParamKey("machine-readable-login", 2);

    public static final ParamKey MASTER_TOKEN =
            new ParamKey("master-token", 2);

    public static final ParamKey NORMALIZED_DISPLAY_LOGIN =
            new ParamKey("normalized_display_login", 2);

    public static final ParamKey OAUTH_TOKEN =
            new ParamKey("oauth-token", 2);

    public static final ParamKey PROCESS_TAG =
            new ParamKey("process_tag", 2);

    /**
     * Built with the same "oauth-token" string and the same number as OAUTH_TOKEN, so the two
     * constants are interchangeable wherever only those values matter.
     */
    public static final ParamKey OAUTH_TOKEN_KEY =
            new ParamKey("oauth-token", 2);

    public static final ParamKey SERVICE =
            new ParamKey("service", 2);

    public static final ParamKey STASH_CELL =
            new ParamKey("stash-cell", 2);

    /**
     * Used for the track id argument of both AuthByQrLinkMethod and GetTrackFromMagicMethod.
     */
    public static final ParamKey TRACK_ID =
            new ParamKey("track-id", 2);

    public static final ParamKey URL =
            new ParamKey("url", 2);

    public static final ParamKey USER_CODE =
            new ParamKey("user-code", 2);

    public static final ParamKey USER_ID_URL =
            new ParamKey("user_id_url", 2);

    public ParamKey(String key, int algorithmField) {
        super(key, algorithmField);
    }
}
