/*
 * Carries a service's name with an optional short name and color, as an immutable Parcelable
 * value. Equality and hashing use all three fields, with nulls handled for the optional two. The
 * parcel form writes the two strings, then the color behind a presence flag.
 */
package ru.yandex.metro.special.ui.search;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.metro.common.domain.model.Color;

import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;

public final class ServiceInfo implements Parcelable {

    public final String name;

    public final String shortName;

    public final Color color;

    /**
     * Only name is checked for null, so shortName and color may be null.
     */
    public ServiceInfo(String name, String shortName, Color color) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.shortName = shortName;
        this.color = color;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServiceInfo)) {
            return false;
        }
        ServiceInfo info = (ServiceInfo) o;
        if (!Intrinsics.areEqual(name, info.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(shortName, info.shortName)) {
            return false;
        }
        if (!Intrinsics.areEqual(color, info.color)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = name.hashCode() * 31;
        String shortName = this.shortName;
        result = (result + (shortName == null ? 0 : shortName.hashCode())) * 31;
        Color color = this.color;
        // Null fields add 0, so a value with only a name hashes to name.hashCode() * 961.
        return result + (color != null ? color.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringBuilders.newBuilder("ServiceInfo(name=").append(name).append(", shortName=").append(shortName)
                .append(", color=").append(color).append(')').toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(name);
        out.writeString(shortName);
        // The int flag, 0 for absent and 1 for present, tells the reader whether Color data
        // follows. A reader that skipped the flag would misalign every value after it.
        if (color == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            color.writeToParcel(out, flags);
        }
    }

    public static final Parcelable.Creator<ServiceInfo> CREATOR = new ParcelCreator(17);
}
