// Stand-in for the maker's ad SDK (ads are not rebuilt): AdvertComponentBinding; the ad component:
// settings are taken, and it makes managers and loggers.
package stub.advertkit;

import com.yandex.advertkit.advert.internal.AdvertComponentBinding;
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
import stub.metrokit.Native;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = AdvertComponentBinding.class, callNativeMethodsByDefault = true)
public class ShadowAdvertComponentBinding {
    /**
     * This setter, and every other void method in this shadow, ignores its arguments and does
     * nothing; the real binding passes them to its native component.
     */
    @Implementation
    protected void setUserLocation(com.yandex.mapkit.geometry.Point userLocation) {
    }

    @Implementation
    protected void setAdvertisingId(String advertisingId) {
    }

    @Implementation
    protected void setIcookie(String ua, String icookie) {
    }

    @Implementation
    protected MetroBannerManager createMetroBannerManager(String appId) {
        // Each create method returns a binding over Native.handle(null) instead of a native
        // manager, and ignores the app id or other arguments it is given.
        return new com.yandex.advertkit.advert.internal.MetroBannerManagerBinding(Native.handle(null));
    }

    @Implementation
    protected BillboardRouteManager createBillboardRouteManager(String appId) {
        // The tree has no binding class for it: a manager with no route ads.
        return new BillboardRouteManager() {
            @Override
            public java.util.List<com.yandex.mapkit.GeoObject> getAdvertObjects() {
                return java.util.List.of();
            }

            @Override
            public void addListener(com.yandex.advertkit.advert.AdvertRouteListener listener) {
            }

            @Override
            public void removeListener(com.yandex.advertkit.advert.AdvertRouteListener listener) {
            }

            @Override
            public void setRoute(com.yandex.mapkit.geometry.Polyline polyline, String objectMeta) {
            }

            @Override
            public void resetRoute() {
            }

            @Override
            public void setRoutePosition(com.yandex.mapkit.geometry.PolylinePosition routePosition) {
            }

            @Override
            public void setExclusiveLockState(com.yandex.advertkit.advert.ExclusiveLockState state) {
            }
        };
    }

    @Implementation
    protected SelectRouteAdManager createSelectRouteAdManager(String appId) {
        return new com.yandex.advertkit.advert.internal.SelectRouteAdManagerBinding(Native.handle(null));
    }

    @Implementation
    protected PromoObjectManager createPromoObjectManager(String appId) {
        return new com.yandex.advertkit.advert.internal.PromoObjectManagerBinding(Native.handle(null));
    }

    @Implementation
    protected ZeroSpeedBannerManager createZeroSpeedBannerManager(String paramName, boolean paramClearAdData_YES_NO_) {
        return new com.yandex.advertkit.advert.internal.ZeroSpeedBannerManagerBinding(Native.handle(null));
    }

    @Implementation
    protected ViaBannerManager createViaBannerManager(String userAgent) {
        return new com.yandex.advertkit.advert.internal.ViaBannerManagerBinding(Native.handle(null));
    }

    @Implementation
    protected void setMetricaIds(String YandexMetricaDevId, String appId) {
    }

    @Implementation
    protected PoiMetaManager createPoiMetaManager() {
        return new com.yandex.advertkit.advert.poi.internal.PoiMetaManagerBinding(Native.handle(null));
    }

    @Implementation
    protected PoiAdsManager createPoiAdsManager() {
        return new com.yandex.advertkit.advert.poi.internal.PoiAdsManagerBinding(Native.handle(null));
    }

    @Implementation
    protected AuditPixelLogger createAuditPixelLogger() {
        return new com.yandex.advertkit.advert.auditpixel.internal.AuditPixelLoggerBinding(Native.handle(null));
    }

    @Implementation
    protected AdvertLayerBillboardLogger billboardLogger() {
        return new com.yandex.advertkit.advert.internal.AdvertLayerBillboardLoggerBinding(Native.handle(null));
    }

    @Implementation
    protected AdvertDownloadSession createDownloadSession(String url) {
        return new com.yandex.advertkit.advert.internal.AdvertDownloadSessionBinding(Native.handle(null));
    }

    /**
     * Does nothing, so the compliance provider passed in is never read.
     */
    @Implementation
    protected void initialize(ComplienceParametersProvider complienceParametersProvider) {
    }

    @Implementation
    protected void updateAdvertConfig(AdvertConfig config) {
    }

    @Implementation
    protected void setConsistentBillboardLoggerEnabled(boolean enable) {
    }

    @Implementation
    protected boolean isValid() {
        // Always true here; the real binding reports whether its native object is still valid.
        return true;
    }
}
