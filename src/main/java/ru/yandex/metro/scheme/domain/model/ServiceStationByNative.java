/*
 * Adapts a native metrokit service station to ServiceStation. Station, display service and service
 * list are each built by a lazy delegate on the first getter call and reused after that. Parceling
 * writes only the native object through NativeParcels.
 */
package ru.yandex.metro.scheme.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import l5.NativeParcels;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import schememodel.ParcelCreator;
import schememodel.ServiceStationByNativeInit;

public final class ServiceStationByNative implements ServiceStation {
    public static final Parcelable.Creator<ServiceStationByNative> CREATOR = new ParcelCreator(15);
    public final com.yandex.metrokit.scheme.data.ServiceStation nativeServiceStation;
    public final Lazy station$delegate;
    public final Lazy displayService$delegate;
    public final Lazy services$delegate;

    public ServiceStationByNative(com.yandex.metrokit.scheme.data.ServiceStation nativeServiceStation) {
        // A null native station is rejected up front, since all three delegates and writeToParcel
        // read it.
        Intrinsics.checkNotNullParameter(nativeServiceStation, "native");
        this.nativeServiceStation = nativeServiceStation;
        // Creating a delegate does no work; its initializer runs only when the matching getter
        // first calls getValue.
        this.station$delegate = LazyKt.lazy(new ServiceStationByNativeInit(this, 2));
        this.displayService$delegate = LazyKt.lazy(new ServiceStationByNativeInit(this, 0));
        this.services$delegate = LazyKt.lazy(new ServiceStationByNativeInit(this, 1));
    }

    @Override // ru.yandex.metro.scheme.domain.model.ServiceStation
    public final Station getStation() {
        return (Station) this.station$delegate.getValue();
    }

    @Override // ru.yandex.metro.scheme.domain.model.ServiceStation
    public final List getServices() {
        // Each call after the first returns the same list instance held by the delegate.
        return (List) this.services$delegate.getValue();
    }

    @Override // ru.yandex.metro.scheme.domain.model.ServiceStation
    public final Service getDisplayService() {
        return (Service) this.displayService$delegate.getValue();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        NativeParcels.writeNative(out, this.nativeServiceStation);
    }
}
