/*
 * Interface for the advert entry point, obtained from AdvertComponentFactory. It creates the
 * advert managers, download sessions and loggers, and it takes user and device data through its
 * setters. Most manager factories take a base URL string, and the zero-speed one also takes an
 * inAppTest flag. initialize receives a ComplienceParametersProvider, and updateAdvertConfig takes
 * an AdvertConfig, whose baseUrlPrefix the config constructor requires.
 */
package com.yandex.advertkit.advert;

import com.yandex.advertkit.advert.auditpixel.AuditPixelLogger;
import com.yandex.advertkit.advert.poi.PoiAdsManager;
import com.yandex.advertkit.advert.poi.PoiMetaManager;
import com.yandex.mapkit.geometry.Point;

public interface AdvertComponent {
    boolean isValid();

    void initialize(ComplienceParametersProvider parametersProvider);

    PoiAdsManager createPoiAdsManager();

    PoiMetaManager createPoiMetaManager();

    PromoObjectManager createPromoObjectManager(String baseUrl);

    MetroBannerManager createMetroBannerManager(String baseUrl);

    SelectRouteAdManager createSelectRouteAdManager(String baseUrl);

    BillboardRouteManager createBillboardRouteManager(String baseUrl);

    ViaBannerManager createViaBannerManager(String baseUrl);

    ZeroSpeedBannerManager createZeroSpeedBannerManager(String baseUrl, boolean inAppTest);

    AdvertDownloadSession createDownloadSession(String url);

    AuditPixelLogger createAuditPixelLogger();

    AdvertLayerBillboardLogger  billboardLogger();


    void setUserLocation(Point location);

    void setConsistentBillboardLoggerEnabled(boolean enable);

    void setIcookie(String icookie, String ucookie);

    void setAdvertisingId(String advertisingId);

    void setMetricaIds(String did, String uuid);
    void updateAdvertConfig(AdvertConfig config);
}
