/*
 * Holds a station header for parcelling: the station name plus an ordered list of nested
 * ServiceInfo entries, each carrying a name, an optional short name and an optional color. Both
 * classes behave as value types, with equals, hashCode and toString built field by field, so two
 * headers with equal names and equal service lists compare equal. The header's writeToParcel
 * writes the name, then the list, and hands each entry to ServiceInfo.writeToParcel, so the whole
 * tree goes through one Parcel in a fixed order that the creators must read back in the same
 * order.
 */
package ru.yandex.metro.special.ui.station;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import id.DataClassSupport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.yandex.metro.common.domain.model.Color;

import s5.StateUtils;

import text.StringBuilders;

public final class HeaderItem implements Parcelable {
    public static final Parcelable.Creator<HeaderItem> CREATOR = new HeaderItemCreator();
    public final String stationName;
    /**
     * The list keeps the order it was given in; hashCode, toString and writeToParcel all
     * dereference it, so it must not be null even though the constructor checks only stationName.
     */
    public final List<ServiceInfo> services;

    public HeaderItem(String stationName, ArrayList services) {
        Intrinsics.checkNotNullParameter(stationName, "stationName");
        this.stationName = stationName;
        this.services = services;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderItem)) {
            return false;
        }
        HeaderItem headerItem = (HeaderItem) obj;
        if (!Intrinsics.areEqual(this.stationName, headerItem.stationName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.services, headerItem.services)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The result is stationName hash times 31 plus the list hash; for example, a name hash of
        // 10 and an empty list (list hash 1) give 311.
        int hashCode = this.stationName.hashCode() * 31;
        return this.services.hashCode() + hashCode;
    }

    public final String toString() {
        StringBuilder sb = StringBuilders.create("HeaderItem(stationName=");
        sb.append(this.stationName);
        sb.append(", services=");
        return StateUtils.appendListAndClose(sb, this.services, ')');
    }

    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The name goes in before the list, so the matching creator has to read the string before
        // the size.
        out.writeString(this.stationName);
        // Writes the list size, then each service in order.
        Iterator iterator = DataClassSupport.writeSizeAndIterate(this.services, out);
        while (iterator.hasNext()) {
            ((ServiceInfo) iterator.next()).writeToParcel(out, flags);
        }
    }

    public static final class ServiceInfo implements Parcelable {
        public static final Parcelable.Creator<ServiceInfo> CREATOR = new ServiceInfoCreator();
        public final Color color;
        public final String name;
        /**
         * shortName and color may be null; the constructor checks only name.
         */
        public final String shortName;

        public ServiceInfo(String name, String shortName, Color color) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
            this.shortName = shortName;
            this.color = color;
        }

        public final int describeContents() {
            return 0;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ServiceInfo)) {
                return false;
            }
            ServiceInfo serviceInfo = (ServiceInfo) obj;
            if (!Intrinsics.areEqual(this.name, serviceInfo.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.shortName, serviceInfo.shortName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.color, serviceInfo.color)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Name, shortName and color are folded with multiplier 31, and null fields count as 0;
            // a name hash of 2 with both others null gives (2*31+0)*31+0 = 1922.
            int hashCode = this.name.hashCode();
            String str = this.shortName;
            int shortNameHash;
            int colorHash = 0;
            if (str == null) {
                shortNameHash = 0;
            } else {
                shortNameHash = str.hashCode();
            }
            int result = (shortNameHash + (hashCode * 31)) * 31;
            Color color = this.color;
            if (color != null) {
                colorHash = color.hashCode();
            }
            return result + colorHash;
        }

        public final String toString() {
            StringBuilder sb = StringBuilders.create("ServiceInfo(name=");
            sb.append(this.name);
            sb.append(", shortName=");
            sb.append(this.shortName);
            sb.append(", color=");
            sb.append(this.color);
            sb.append(')');
            return sb.toString();
        }

        public final void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.name);
            out.writeString(this.shortName);
            Color color = this.color;
            // An int of 0 or 1 marks whether a color follows, so a null color writes only the
            // marker and a reader can tell the two layouts apart.
            if (color == null) {
                out.writeInt(0);
                return;
            }
            out.writeInt(1);
            color.writeToParcel(out, flags);
        }
    }
}
