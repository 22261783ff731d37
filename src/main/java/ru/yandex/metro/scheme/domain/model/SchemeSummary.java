/*
 * Read-only contract for a parcelable scheme summary: id, localized name, version, aliases,
 * geographic region, logo url and update info.
 */
package ru.yandex.metro.scheme.domain.model;

import android.os.Parcelable;

import java.util.List;

import ru.yandex.metro.common.domain.model.GeoRect;
import ru.yandex.metro.common.domain.model.LocalizedString;

public interface SchemeSummary extends Parcelable {
    List getAliases();

    GeoRect getGeoRegion();

    SchemeId getId();

    String getLogoUrl();

    LocalizedString getName();

    UpdateInfo getUpdateInfo();

    String getVersion();
}
