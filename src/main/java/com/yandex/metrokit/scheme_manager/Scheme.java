/*
 * Contract for a loaded scheme. It offers read-only data such as the summary, languages, working
 * time, styles, default and dark style, and legacy id. Factory methods create the per-scheme
 * helpers for routing, station info, favourites, search prompts, resources and alerts.
 */
package com.yandex.metrokit.scheme_manager;

import com.yandex.metrokit.Language;
import com.yandex.metrokit.scheme.SchemeSummary;
import com.yandex.metrokit.scheme.data.LocalWorkingTime;
import com.yandex.metrokit.scheme.data.info_service.SchemeInfoService;
import com.yandex.metrokit.scheme.data.routing.Router;
import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationData;
import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationSession;
import com.yandex.metrokit.scheme.resources.SchemeResourcesManager;

import java.util.List;

public interface Scheme {
    SchemeSummary getSummary();
    List<Language> getLanguages();
    LocalWorkingTime getApproximateWorkingTime();

    /**
     * Migration pairs a yes-or-no check with a factory that takes migration data and returns a
     * session to start and observe.
     */
    boolean shouldMigrate();
    SchemeUsageMigrationSession makeMigration(SchemeUsageMigrationData migrationData);

    Router makeRouter();

    SchemeInfoService makeInfoService();

    SchemeFavouritesManager makeFavouritesManager();

    SchemeSearchPrompt makeSearchPrompt();

    Language getDefaultLanguage();

    String getLegacyId();

    List<String> getStyles();

    String getDefaultStyle();

    String getDarkStyle();

    SchemeResourcesManager makeResourcesManager();

    SchemeAlertsManager makeAlertsManager();
}
