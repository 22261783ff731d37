/*
 * Pairs a service id with its ServiceInfo as one kind of SpecialSearchItem. Equality covers both
 * fields, and the parcel form writes the id's data followed by the service's data.
 */
package ru.yandex.metro.special.ui.search;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.metro.scheme.domain.model.ServiceId;

import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;

public final class ServiceItem extends SpecialSearchItem {

    public final ServiceId id;

    public final ServiceInfo service;

    /**
     * Both fields are required, so equals, hashCode and writeToParcel use them without null
     * checks.
     */
    public ServiceItem(ServiceId id, ServiceInfo service) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(service, "service");
        this.id = id;
        this.service = service;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServiceItem)) {
            return false;
        }
        ServiceItem item = (ServiceItem) o;
        if (!Intrinsics.areEqual(id, item.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(service, item.service)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = id.hashCode() * 31;
        // The hash is id.hashCode() * 31 + service.hashCode(), the same 31-multiplier scheme the
        // other models here use.
        return service.hashCode() + result;
    }

    @Override
    public final String toString() {
        return StringBuilders.newBuilder("ServiceItem(id=").append(id).append(", service=").append(service)
                .append(')').toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Each part writes itself inline with no class name or presence flag. The reader must
        // therefore expect a ServiceId and then a ServiceInfo, in that order.
        id.writeToParcel(out, flags);
        service.writeToParcel(out, flags);
    }

    public static final Parcelable.Creator<ServiceItem> CREATOR = new ParcelCreator(18);
}
