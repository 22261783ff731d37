/*
 * Wraps a native metrokit service and exposes its id, name, display name and property map. Each of
 * these is produced by a lazy delegate on the first getter call and cached after that. Parceling
 * writes only the native service through NativeParcels, so the cached values are not part of the
 * parcel.
 */
package ru.yandex.metro.scheme.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import l5.NativeParcels;

import ru.yandex.metro.common.domain.model.LocalizedString;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import schememodel.ParcelCreator;
import schememodel.ServiceInit;

public final class Service implements Parcelable {
    /**
     * Public static creator that turns Parcel data back into a Service.
     */
    public static final Parcelable.Creator<Service> CREATOR = new ParcelCreator(12);
    public final com.yandex.metrokit.scheme.data.Service nativeService;
    public final Lazy serviceId$delegate;
    public final Lazy name$delegate;
    public final Lazy displayName$delegate;
    public final Lazy properties$delegate;
    public final Lazy color$delegate;

    public Service(com.yandex.metrokit.scheme.data.Service nativeService) {
        // Null is rejected here because every delegate and writeToParcel read the native service.
        Intrinsics.checkNotNullParameter(nativeService, "native");
        this.nativeService = nativeService;
        this.serviceId$delegate = LazyKt.lazy(new ServiceInit(this, 0));
        this.name$delegate = LazyKt.lazy(new ServiceInit(this, 2));
        this.displayName$delegate = LazyKt.lazy(new ServiceInit(this, 3));
        this.properties$delegate = LazyKt.lazy(new ServiceInit(this, 4));
        LazyKt.lazy(new ServiceInit(this, 5));
        this.color$delegate = LazyKt.lazy(new ServiceInit(this, 1));
    }

    public final ServiceId getServiceId() {
        return (ServiceId) this.serviceId$delegate.getValue();
    }

    public final LocalizedString getName() {
        return (LocalizedString) this.name$delegate.getValue();
    }

    public final LocalizedString getDisplayName() {
        return (LocalizedString) this.displayName$delegate.getValue();
    }

    /**
     * Returns the same cached map on every call after the first.
     */
    public final Map getProperties() {
        return (Map) this.properties$delegate.getValue();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The parcel holds nothing but the native object and no class name. A Service written
        // directly with writeToParcel, as ServiceStationByData does, must therefore be read with
        // this class's creator.
        NativeParcels.writeNative(out, this.nativeService);
    }
}
