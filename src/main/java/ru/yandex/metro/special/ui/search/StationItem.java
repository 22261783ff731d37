/*
 * Describes a station entry in the special search list: its id, title, the services at the
 * station, an optional pictogram and an optional Integer content description. It is an immutable
 * Parcelable value with field-by-field equality and a 31-multiplier hash. Its parcel form writes
 * the fields in declaration order and uses presence flags for the two optional ones.
 */
package ru.yandex.metro.special.ui.search;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.ToStringBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.yandex.metro.scheme.domain.model.SchemeImageResource;
import ru.yandex.metro.scheme.domain.model.StationId;

import s5.StateUtils;

import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;

public final class StationItem extends SpecialSearchItem {

    public final StationId id;

    public final String title;

    public final List<ServiceInfo> services;

    public final SchemeImageResource pictogram;

    public final Integer contentDescription;

    /**
     * Only id and title are null-checked. The services list is kept by reference, so edits to the
     * caller's ArrayList show up in this item.
     */
    public StationItem(StationId id, String title, ArrayList<ServiceInfo> services, SchemeImageResource pictogram,
                Integer contentDescription) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.services = services;
        this.pictogram = pictogram;
        this.contentDescription = contentDescription;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StationItem)) {
            return false;
        }
        StationItem item = (StationItem) o;
        if (!Intrinsics.areEqual(id, item.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, item.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(services, item.services)) {
            return false;
        }
        if (!Intrinsics.areEqual(pictogram, item.pictogram)) {
            return false;
        }
        if (!Intrinsics.areEqual(contentDescription, item.contentDescription)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = id.hashCode() * 31;
        result = StateUtils.mixStringHash(title, result, 31);
        // Services join the hash through a helper. Then pictogram and contentDescription each add
        // 0 when null, with a multiply by 31 between steps.
        result = StateUtils.mixListHash(services, result, 31);
        SchemeImageResource pictogram = this.pictogram;
        result = (result + (pictogram == null ? 0 : pictogram.hashCode())) * 31;
        Integer contentDescription = this.contentDescription;
        return result + (contentDescription != null ? contentDescription.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringBuilders.newBuilder("StationItem(id=").append(id).append(", title=").append(title)
                .append(", services=").append(services).append(", pictogram=").append(pictogram)
                .append(", contentDescription=").append(contentDescription).append(')').toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        id.writeToParcel(out, flags);
        out.writeString(title);
        // Services are written with ServiceInfo.writeToParcel directly rather than
        // writeParcelable. No class names are stored, so the reader must rebuild each element as a
        // ServiceInfo.
        Iterator iterator = ToStringBuilder.writeSizeAndIterate(services, out);
        while (iterator.hasNext()) {
            ((ServiceInfo) iterator.next()).writeToParcel(out, flags);
        }
        // Flag 0 means no pictogram data follows, and flag 1 is followed by the resource's own
        // parcel data.
        if (pictogram == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            pictogram.writeToParcel(out, flags);
        }
        if (contentDescription == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The Integer is unboxed only after the null check above. The flag lets the reader
            // tell null apart from any int, including 0.
            out.writeInt(contentDescription);
        }
    }

    public static final Parcelable.Creator<StationItem> CREATOR = new ParcelCreator(21);
}
