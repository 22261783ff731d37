/*
 * Entry point to the scheme manager. Most calls start long-running work and return a session
 * object, which callers then observe through its listeners. Separate native methods check or clear
 * usage data and preload a scheme. Every method is native and runs against the stored handle.
 */
package com.yandex.metrokit.scheme_manager.internal;

import com.yandex.runtime.NativeObject;

public class SchemeManagerBinding implements com.yandex.metrokit.scheme_manager.SchemeManager {
    private final NativeObject nativeObject;

    public SchemeManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    public native boolean hasSchemeUsageData();

    @Override
    public native void clearSchemeUsageData();

    /**
     * The flag is passed as given. The returned session is typed as the interface, not as a
     * concrete binding.
     */
    @Override
    public native com.yandex.metrokit.scheme_manager.SchemeListObtainmentSession schemeList(
            boolean excludeDiscontinued);

    @Override
    public native com.yandex.metrokit.scheme_manager.SchemeListUpdatingSession updateSchemeList();

    @Override
    public native com.yandex.metrokit.scheme_manager.SchemeObtainmentSession scheme(
            com.yandex.metrokit.scheme.SchemeId schemeId);

    @Override
    public native com.yandex.metrokit.scheme_manager.SchemeUpdatingSession updateScheme(
            com.yandex.metrokit.scheme.SchemeId schemeId);

    @Override
    public native void preloadScheme(com.yandex.metrokit.scheme.SchemeId schemeId);

    /**
     * Overload chosen by argument type at compile time. A literal null cannot convert to boolean,
     * so detectRecommendedScheme(null) resolves to the GeoPoint overload.
     */
    @Override
    public native com.yandex.metrokit.scheme_manager.RecommendedSchemeDetectionSession detectRecommendedScheme(
            boolean excludeDiscontinued);

    /**
     * The GeoPoint variant. Java performs no null check before handing the point to native code.
     */
    @Override
    public native com.yandex.metrokit.scheme_manager.RecommendedSchemeDetectionSession detectRecommendedScheme(
            com.yandex.metrokit.GeoPoint geoPoint);
}
