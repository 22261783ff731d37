/*
 * Presents one metro scheme to Java through native methods on the stored handle. It supplies
 * descriptive data such as ids, summary, languages, styles and working time. It also provides
 * factory methods that produce the scheme's helper objects: resources, info service, alerts,
 * router, search prompt, favourites and migration. The class keeps no Java-side state besides the
 * handle, so each call goes to native code.
 */
package com.yandex.metrokit.scheme_manager.internal;

import com.yandex.runtime.NativeObject;

public class SchemeBinding implements com.yandex.metrokit.scheme_manager.Scheme {
    /**
     * Native handle set in the constructor. All methods in the class depend on it indirectly,
     * because none of them read Java fields.
     */
    private final NativeObject nativeObject;

    public SchemeBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native String getLegacyId();

    /**
     * The answer comes from native code on each call. Nothing in Java records whether a migration
     * has already taken place.
     */
    @Override
    public native boolean shouldMigrate();

    @Override
    public native com.yandex.metrokit.scheme.SchemeSummary getSummary();

    @Override
    public native java.util.List<com.yandex.metrokit.Language> getLanguages();

    @Override
    public native com.yandex.metrokit.Language getDefaultLanguage();

    @Override
    public native java.util.List<String> getStyles();

    @Override
    public native String getDefaultStyle();

    @Override
    public native String getDarkStyle();

    @Override
    public native com.yandex.metrokit.scheme.data.LocalWorkingTime getApproximateWorkingTime();

    /**
     * The make methods return only the public interface types, so callers must not rely on any
     * concrete class behind them.
     */
    @Override
    public native com.yandex.metrokit.scheme.resources.SchemeResourcesManager makeResourcesManager();

    @Override
    public native com.yandex.metrokit.scheme.data.info_service.SchemeInfoService makeInfoService();

    /**
     * The result has the SchemeAlertsManager interface type. Java code does not decide which
     * implementation backs it.
     */
    @Override
    public native com.yandex.metrokit.scheme_manager.SchemeAlertsManager makeAlertsManager();

    @Override
    public native com.yandex.metrokit.scheme.data.routing.Router makeRouter();

    @Override
    public native com.yandex.metrokit.scheme_manager.SchemeSearchPrompt makeSearchPrompt();

    @Override
    public native com.yandex.metrokit.scheme_manager.SchemeFavouritesManager makeFavouritesManager();

    /**
     * This is the only factory in the class that takes an argument. The migration data goes to the
     * native side without any Java-side checks.
     */
    @Override
    public native com.yandex.metrokit.scheme.migration.SchemeUsageMigrationSession makeMigration(com.yandex.metrokit.scheme.migration.SchemeUsageMigrationData migrationData);
}
