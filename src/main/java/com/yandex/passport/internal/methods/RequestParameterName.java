/*
 * Defines named request parameter keys as shared constants on top of AnalyticsParam, each created
 * with kind 21 and its wire name. The static block assigns all eleven constants, including the
 * seven declared below it; Java allows assigning a static final field before its textual
 * declaration, and every one is set when the class initializes.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.analytics.AnalyticsParam;

public final class RequestParameterName extends AnalyticsParam {
    public static final RequestParameterName CLIENT_ID;
    public static final RequestParameterName DEVICE_NAME;
    public static final RequestParameterName LOCATION_ID;
    public static final RequestParameterName EXTRA;

    static {
        CLIENT_ID = new RequestParameterName(21, "client_id");
        DEVICE_NAME = new RequestParameterName(21, "device-name");
        LOCATION_ID = new RequestParameterName(21, "location_id");
        EXTRA = new RequestParameterName(21, "extra");
        EXTRA_TAG = new RequestParameterName(21, "extra_tag");
        URI = new RequestParameterName(21, "uri");
        PUSH_CODE = new RequestParameterName(21, "push_code");
        PUSH_ID = new RequestParameterName(21, "push_id");
        QR_PATH = new RequestParameterName(21, "qr_path");
        STASH_VALUE = new RequestParameterName(21, "stash-value");
        TOKEN_VALUE = new RequestParameterName(21, "token-value");
    }

    public static final RequestParameterName EXTRA_TAG;
    public static final RequestParameterName URI;
    public static final RequestParameterName PUSH_CODE;
    public static final RequestParameterName PUSH_ID;
    public static final RequestParameterName QR_PATH;
    public static final RequestParameterName STASH_VALUE;
    public static final RequestParameterName TOKEN_VALUE;

    /**
     * The name arrives as Object and is cast to String, and the kind moves to second position for
     * the AnalyticsParam constructor; a non-String name fails with ClassCastException.
     */
    public RequestParameterName(final int kind, final Object name) {
        super((String) name, kind);
    }
}
