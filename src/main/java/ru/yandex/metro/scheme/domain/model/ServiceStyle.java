/*
 * Wraps a native metrokit service style and exposes its color, computed by a lazy delegate on the
 * first getColor call and cached after that. The constructor builds three delegates. Parceling
 * writes only the native style through NativeParcels.
 */
package ru.yandex.metro.scheme.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import l5.NativeParcels;

import ru.yandex.metro.common.domain.model.Color;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import schememodel.ParcelCreator;
import schememodel.ServiceStyleInit;

public final class ServiceStyle implements Parcelable {
    /**
     * Public static creator Android uses to rebuild a ServiceStyle from a Parcel.
     */
    public static final Parcelable.Creator<ServiceStyle> CREATOR = new ParcelCreator(17);
    public final com.yandex.metrokit.scheme.data.ServiceStyle nativeStyle;
    public final Lazy color$delegate;
    public final Lazy shape$delegate;
    public final Lazy colorValue$delegate;

    /**
     * The native style is stored as given; the delegates read it only when one first runs.
     */
    public ServiceStyle(com.yandex.metrokit.scheme.data.ServiceStyle serviceStyle) {
        this.nativeStyle = serviceStyle;
        this.color$delegate = LazyKt.lazy(new ServiceStyleInit(this, 1));
        this.shape$delegate = LazyKt.lazy(new ServiceStyleInit(this, 2));
        this.colorValue$delegate = LazyKt.lazy(new ServiceStyleInit(this, 0));
    }

    public final Color getColor() {
        return (Color) this.colorValue$delegate.getValue();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        NativeParcels.writeNative(out, this.nativeStyle);
    }
}
