/*
 * Adapts a native metrokit scheme summary to the app's SchemeSummary model. Id, name, region and
 * update info are each computed once by a Kotlin lazy delegate built in the constructor, on the
 * first getter call, and then cached. Aliases, version and logo URL are read from the native
 * object on every call. Parceling writes just the wrapped native object, so no cached value
 * travels with it.
 */
package ru.yandex.metro.scheme.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import l5.NativeParcels;

import ru.yandex.metro.common.domain.model.GeoRect;
import ru.yandex.metro.common.domain.model.LocalizedString;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import schememodel.ParcelCreator;
import schememodel.SchemeSummaryByNativeInit;

public final class SchemeSummaryByNative implements SchemeSummary {
    /**
     * Android reads this public static field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SchemeSummaryByNative> CREATOR = new ParcelCreator(11);
    public final com.yandex.metrokit.scheme.SchemeSummary nativeSummary;
    public final Lazy schemeId$delegate;
    public final Lazy name$delegate;
    public final Lazy bounds$delegate;
    public final Lazy updateInfo$delegate;

    public SchemeSummaryByNative(com.yandex.metrokit.scheme.SchemeSummary nativeSummary) {
        // Rejects a null native summary at once, since every getter and writeToParcel dereference
        // it.
        Intrinsics.checkNotNullParameter(nativeSummary, "native");
        this.nativeSummary = nativeSummary;
        // Each delegate runs its initializer at most once, on the first getValue, and Kotlin's
        // default lazy mode synchronizes that first call across threads.
        this.schemeId$delegate = LazyKt.lazy(new SchemeSummaryByNativeInit(this, 2));
        this.name$delegate = LazyKt.lazy(new SchemeSummaryByNativeInit(this, 3));
        LazyKt.lazy(new SchemeSummaryByNativeInit(this, 0));
        this.bounds$delegate = LazyKt.lazy(new SchemeSummaryByNativeInit(this, 1));
        this.updateInfo$delegate = LazyKt.lazy(new SchemeSummaryByNativeInit(this, 4));
    }

    @Override // ru.yandex.metro.scheme.domain.model.SchemeSummary
    public final SchemeId getId() {
        return (SchemeId) this.schemeId$delegate.getValue();
    }

    @Override // ru.yandex.metro.scheme.domain.model.SchemeSummary
    public final LocalizedString getName() {
        return (LocalizedString) this.name$delegate.getValue();
    }

    @Override // ru.yandex.metro.scheme.domain.model.SchemeSummary
    public final GeoRect getGeoRegion() {
        return (GeoRect) this.bounds$delegate.getValue();
    }

    @Override // ru.yandex.metro.scheme.domain.model.SchemeSummary
    public final List getAliases() {
        // Read anew on each call; a null from the native side makes the check below throw instead
        // of being returned.
        List<String> aliases = this.nativeSummary.getAliases();
        Intrinsics.checkNotNullExpressionValue(aliases, "native.aliases");
        return aliases;
    }

    @Override // ru.yandex.metro.scheme.domain.model.SchemeSummary
    public final String getVersion() {
        String version = this.nativeSummary.getVersion();
        Intrinsics.checkNotNullExpressionValue(version, "native.version");
        return version;
    }

    @Override // ru.yandex.metro.scheme.domain.model.SchemeSummary
    public final String getLogoUrl() {
        // Unlike aliases and version, the logo URL is passed through without a null check.
        return this.nativeSummary.getLogoUrl();
    }

    @Override // ru.yandex.metro.scheme.domain.model.SchemeSummary
    public final UpdateInfo getUpdateInfo() {
        return (UpdateInfo) this.updateInfo$delegate.getValue();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        NativeParcels.writeNative(out, this.nativeSummary);
    }
}
