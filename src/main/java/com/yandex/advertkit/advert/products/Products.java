/*
 * Exposes advert product identifiers as static native methods. Each one returns its string from
 * native code, so the Java side fixes no value.
 */
package com.yandex.advertkit.advert.products;

public class Products {

    public static native String PinOnRouteV2();

    public static native String MetroBanner();

    public static native String Billboard();

    public static native String BillboardV2();

    public static native String ZeroSpeedBanner();

    public static native String RouteViaPoint();

    public static native String StatusBranding();

    public static native String OverviewBanner();

}
