/*
 * Implements AdvertComponent by declaring each method native around one NativeObject. It does
 * three jobs. The setters pass user location, advertising id, icookie with user agent, and ids to
 * the native side. The factory methods return the manager, session and logger interfaces of this
 * package; the request calls on those managers return sessions that offer cancel. initialize takes
 * a ComplienceParametersProvider, and updateAdvertConfig and setConsistentBillboardLoggerEnabled
 * adjust the component later.
 */
package com.yandex.advertkit.advert.internal;

import com.yandex.advertkit.advert.AdvertComponent;
import com.yandex.advertkit.advert.AdvertConfig;
import com.yandex.advertkit.advert.AdvertDownloadSession;
import com.yandex.advertkit.advert.AdvertLayerBillboardLogger;
import com.yandex.advertkit.advert.BillboardRouteManager;
import com.yandex.advertkit.advert.ComplienceParametersProvider;
import com.yandex.advertkit.advert.MetroBannerManager;
import com.yandex.advertkit.advert.PromoObjectManager;
import com.yandex.advertkit.advert.SelectRouteAdManager;
import com.yandex.advertkit.advert.ViaBannerManager;
import com.yandex.advertkit.advert.ZeroSpeedBannerManager;
import com.yandex.advertkit.advert.auditpixel.AuditPixelLogger;
import com.yandex.advertkit.advert.poi.PoiAdsManager;
import com.yandex.advertkit.advert.poi.PoiMetaManager;
import com.yandex.runtime.NativeObject;

public class AdvertComponentBinding implements AdvertComponent
{
    /**
     * Final and set only by the constructor, so every call on this instance goes to the same
     * native object.
     */
    private final NativeObject nativeObject;

    public AdvertComponentBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public native void setUserLocation(com.yandex.mapkit.geometry.Point userLocation);
    public native void setAdvertisingId(String advertisingId);
    public native void setIcookie(String ua, String icookie);
    /**
     * The metro, billboard-route, select-route and promo factories each take an app id string.
     * Each call yields a new manager for that id.
     */
    public native MetroBannerManager createMetroBannerManager(String appId);
    public native BillboardRouteManager createBillboardRouteManager(String appId);
    public native SelectRouteAdManager createSelectRouteAdManager(String appId);
    public native PromoObjectManager createPromoObjectManager(String appId);
    /**
     * The parameter names are kept exactly as declared, because native code binds by signature,
     * not by name.
     */
    public native ZeroSpeedBannerManager createZeroSpeedBannerManager(String paramName, boolean paramClearAdData_YES_NO_);
    public native ViaBannerManager createViaBannerManager(String userAgent);
    public native void setMetricaIds(String YandexMetricaDevId, String appId);
    public native PoiMetaManager createPoiMetaManager();
    public native PoiAdsManager createPoiAdsManager();
    public native AuditPixelLogger createAuditPixelLogger();
    /**
     * Unlike the create methods, billboardLogger takes no argument and has no create prefix.
     */
    public native AdvertLayerBillboardLogger billboardLogger();
    public native AdvertDownloadSession createDownloadSession(String url);
    public native void initialize(ComplienceParametersProvider complienceParametersProvider);
    public native void updateAdvertConfig(AdvertConfig config);
    public native void setConsistentBillboardLoggerEnabled(boolean enable);
    /**
     * Returns a boolean computed natively; Java keeps no state of its own to answer it.
     */
    public native boolean isValid();
}
