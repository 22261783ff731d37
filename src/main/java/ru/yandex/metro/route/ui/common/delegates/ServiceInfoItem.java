/*
 * Describes a transport service by its full name, an optional short name and an optional style. It
 * appears both as a row of its own and nested inside the boarding, departure, destination and
 * station group rows. Equality and hashing allow for null in the short name and style. In the
 * parcel, the name and short name are written as strings, followed by a presence flag and then the
 * style.
 */
package ru.yandex.metro.route.ui.common.delegates;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import mh.LorriRex;

import ru.yandex.metro.scheme.domain.model.ServiceStyle;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceInfoItem implements RouteElementItem {
    public static final Parcelable.Creator<ServiceInfoItem> CREATOR = new LorriRex(15);
    public final String name;
    public final String shortName;
    public final ServiceStyle style;

    public ServiceInfoItem(String name, String shortName, ServiceStyle style) {
        // Only name is required; shortName and style may be null.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.shortName = shortName;
        this.style = style;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServiceInfoItem)) {
            return false;
        }
        ServiceInfoItem serviceInfoItem = (ServiceInfoItem) o;
        if (Intrinsics.areEqual(this.name, serviceInfoItem.name) && Intrinsics.areEqual(this.shortName, serviceInfoItem.shortName) && Intrinsics.areEqual(this.style, serviceInfoItem.style)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = this.name.hashCode() * 31;
        String shortName = this.shortName;
        // Null parts add 0, so with both shortName and style null the result is name.hashCode() *
        // 961.
        int hashWithShortName = (hash + (shortName == null ? 0 : shortName.hashCode())) * 31;
        ServiceStyle style = this.style;
        return hashWithShortName + (style != null ? style.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.newBuilder("ServiceInfoItem(name=");
        sb.append(this.name);
        sb.append(", shortName=");
        sb.append(this.shortName);
        sb.append(", style=");
        sb.append(this.style);
        sb.append(')');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
        // writeString accepts null, so the short name needs no presence flag, unlike the style.
        parcel.writeString(this.shortName);
        ServiceStyle serviceStyle = this.style;
        // The flag 0 means no style follows, and 1 means the style's fields are written next,
        // inline and without a class name.
        if (serviceStyle == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            serviceStyle.writeToParcel(parcel, flags);
        }
    }
}
