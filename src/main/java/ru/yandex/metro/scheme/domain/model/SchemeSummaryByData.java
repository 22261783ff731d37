/*
 * Scheme summary held as plain values. It adds a country code, a local flag and a default alias,
 * which the SchemeSummary interface does not expose. writeToParcel lays the ten fields out in a
 * fixed order that the reading creator must mirror. equals, hashCode and toString all cover every
 * field, and logoUrl and updateInfo are the only ones the constructor lets be null.
 */
package ru.yandex.metro.scheme.domain.model;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.ModelSupport;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.metro.common.domain.model.GeoRect;
import ru.yandex.metro.common.domain.model.LocalizedString;

import s5.StateUtils;

import kotlin.jvm.internal.Intrinsics;

import zh.SchemeModelCreator;

public final class SchemeSummaryByData implements SchemeSummary {
    public static final Parcelable.Creator<SchemeSummaryByData> CREATOR = new SchemeModelCreator(10);
    /**
     * Written with writeStringList, so every element must be a String.
     */
    public final List aliases;
    public final CountryCode countryCode;
    public final String defaultAlias;
    public final GeoRect geoRegion;
    public final SchemeId id;
    public final String logoUrl;
    public final LocalizedString name;
    public final UpdateInfo updateInfo;
    /**
     * Not part of SchemeSummary, so it is reachable only through this field.
     */
    public final boolean isLocal;
    public final String version;

    /**
     * Every reference argument except logoUrl and updateInfo is null-checked. The aliases list is
     * kept by reference.
     */
    public SchemeSummaryByData(SchemeId id, LocalizedString name, String version, ArrayList aliases, CountryCode countryCode, GeoRect geoRegion, String logoUrl, UpdateInfo updateInfo, boolean isLocal, String defaultAlias) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(aliases, "aliases");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(geoRegion, "geoRegion");
        Intrinsics.checkNotNullParameter(defaultAlias, "defaultAlias");
        this.id = id;
        this.name = name;
        this.version = version;
        this.aliases = aliases;
        this.countryCode = countryCode;
        this.geoRegion = geoRegion;
        this.logoUrl = logoUrl;
        this.updateInfo = updateInfo;
        this.isLocal = isLocal;
        this.defaultAlias = defaultAlias;
    }

    @Override // ru.yandex.metro.scheme.domain.model.SchemeSummary
    public final GeoRect getGeoRegion() {
        return this.geoRegion;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order is id, name, version, aliases, countryCode, geoRegion, logoUrl, updateInfo,
        // isLocal, defaultAlias. Changing it without changing the reader breaks every parcel read.
        this.id.writeToParcel(out, flags);
        this.name.writeToParcel(out, flags);
        out.writeString(this.version);
        out.writeStringList(this.aliases);
        this.countryCode.writeToParcel(out, flags);
        // writeParcelable records the GeoRect's class ahead of its data. By contrast, id, name and
        // countryCode write their fields directly.
        out.writeParcelable(this.geoRegion, flags);
        // writeString accepts null, so a missing logo url needs no presence flag.
        out.writeString(this.logoUrl);
        UpdateInfo updateInfo = this.updateInfo;
        // updateInfo writes its own fields, which cannot express null, so an int flag of 0 or 1
        // precedes it and the reader must check that flag first.
        if (updateInfo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            updateInfo.writeToParcel(out, flags);
        }
        // Written as a full int of 1 or 0 rather than a byte, so the reader must use readInt.
        out.writeInt(this.isLocal ? 1 : 0);
        out.writeString(this.defaultAlias);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SchemeSummaryByData)) {
            return false;
        }
        SchemeSummaryByData other = (SchemeSummaryByData) o;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, other.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aliases, other.aliases)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, other.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.geoRegion, other.geoRegion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logoUrl, other.logoUrl)) {
            return false;
        }
        // areEqual lets two summaries that both lack updateInfo, or both lack a logo url, still
        // compare equal.
        if (!Intrinsics.areEqual(this.updateInfo, other.updateInfo)) {
            return false;
        }
        // isLocal is compared directly as a primitive, while every other field goes through the
        // null-aware areEqual.
        if (this.isLocal != other.isLocal) {
            return false;
        }
        return Intrinsics.areEqual(this.defaultAlias, other.defaultAlias);
    }

    @Override // ru.yandex.metro.scheme.domain.model.SchemeSummary
    public final List getAliases() {
        return this.aliases;
    }

    @Override // ru.yandex.metro.scheme.domain.model.SchemeSummary
    public final SchemeId getId() {
        return this.id;
    }

    @Override // ru.yandex.metro.scheme.domain.model.SchemeSummary
    public final String getLogoUrl() {
        return this.logoUrl;
    }

    @Override // ru.yandex.metro.scheme.domain.model.SchemeSummary
    public final LocalizedString getName() {
        return this.name;
    }

    @Override // ru.yandex.metro.scheme.domain.model.SchemeSummary
    public final UpdateInfo getUpdateInfo() {
        return this.updateInfo;
    }

    @Override // ru.yandex.metro.scheme.domain.model.SchemeSummary
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final int hashCode() {
        int result = this.id.hashCode();
        int result2 = (this.name.hashCode() + (result * 31)) * 31;
        String str = this.version;
        // The version and aliases hashes are folded in by StateUtils helpers, with 31 passed as
        // the multiplier, continuing the same chain as the surrounding lines.
        int aliasesHash = StateUtils.mixListHash(this.aliases, StateUtils.mixStringHash(str, result2, 31), 31);
        int result3 = (this.geoRegion.hashCode() + ((this.countryCode.hashCode() + aliasesHash) * 31)) * 31;
        String str2 = this.logoUrl;
        int updateInfoHash = 0;
        // A null logoUrl or updateInfo contributes 0 to the chain.
        int result4 = (result3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        UpdateInfo updateInfo = this.updateInfo;
        if (updateInfo != null) {
            updateInfoHash = updateInfo.hashCode();
        }
        int result5 = (result4 + updateInfoHash) * 31;
        // isLocal adds 1 or 0 before the final multiply, so two summaries differing only in that
        // flag hash exactly 31 apart.
        int i = this.isLocal ? 1 : 0;
        return this.defaultAlias.hashCode() + ((result5 + i) * 31);
    }

    @Override
    public final String toString() {
        // Prints every field in constructor order, ending with defaultAlias and a closing
        // parenthesis.
        StringBuilder sb = StringBuilders.create("SchemeSummaryByData(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", aliases=");
        sb.append(this.aliases);
        sb.append(", countryCode=");
        sb.append(this.countryCode);
        sb.append(", geoRegion=");
        sb.append(this.geoRegion);
        sb.append(", logoUrl=");
        sb.append(this.logoUrl);
        sb.append(", updateInfo=");
        sb.append(this.updateInfo);
        sb.append(", isLocal=");
        sb.append(this.isLocal);
        sb.append(", defaultAlias=");
        return ModelSupport.appendAndClose(sb, this.defaultAlias, ')');
    }
}
