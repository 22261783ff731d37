package ru.yandex.metro.scheme.domain.stationselection.model;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.IntHashes;

import ru.yandex.metro.route.domain.model.Route;
import ru.yandex.metro.scheme.domain.model.ServiceStationId;

import s5.StateUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * What the scheme highlights: nothing, the current route, or one station with a focus type.
 */
public abstract class Accent implements Parcelable {

    public final static class None extends Accent {
        /**
         * None has no fields and no equals override, so comparisons by equals only match the same
         * instance. Use INSTANCE rather than new objects.
         */
        public static final None INSTANCE = new None();

        public static final android.os.Parcelable.Creator<None> CREATOR = new NoneCreator();

        @Override
        public final int describeContents() {
            return 0;
        }

        public final void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // None writes one int 1 and nothing else. Its creator must read exactly that int.
            parcel.writeInt(1);
        }
    }

    public final static class CurrentRoute extends Accent {
        public final Route route;

        public CurrentRoute(Route route) {
            super();
            // The route is checked before assignment, so hashCode and writeToParcel can use it
            // without a null check.
            Intrinsics.checkNotNullParameter(route, "route");
            this.route = route;
        }

        public static final android.os.Parcelable.Creator<CurrentRoute> CREATOR = new CurrentRouteCreator();

        @Override
        public final int describeContents() {
            return 0;
        }

        public final String toString() {
            return StringBuilders.create("CurrentRoute(route=").append(this.route).append(')').toString();
        }

        public final int hashCode() {
            return this.route.hashCode();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CurrentRoute)) {
                return false;
            }
            CurrentRoute accent = (CurrentRoute) obj;
            if (Intrinsics.areEqual(this.route, accent.route)) {
                return true;
            }
            return false;
        }

        public final void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // The route's fields are written inline, with no class header. CurrentRouteCreator
            // must read them in Route's own layout.
            this.route.writeToParcel(parcel, i);
        }
    }

    public final static class Station extends Accent {
        public final ServiceStationId station;
        public final int focusType;

        public Station(ServiceStationId stationId, int i) {
            super();
            Intrinsics.checkNotNullParameter(stationId, "station");
            // The focus type is validated as set before the fields are assigned.
            StateUtils.checkSet(i, "focusType");
            this.station = stationId;
            this.focusType = i;
        }

        public static final android.os.Parcelable.Creator<Station> CREATOR = new StationCreator();

        @Override
        public final int describeContents() {
            return 0;
        }

        public final String toString() {
            return StringBuilders.create("Station(station=").append(this.station).append(", focusType=").append(StringBuilders.focusTypeToString(this.focusType)).append(')').toString();
        }

        public final int hashCode() {
            int hashCode = this.station.hashCode() * 31;
            // For example, a station hash of 2 gives 2 * 31 + IntHashes.hash(focusType).
            return IntHashes.hashOf(this.focusType) + hashCode;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Station)) {
                return false;
            }
            Station accent = (Station) obj;
            // Two Station accents match only when both the station id and the focus type agree.
            if (!Intrinsics.areEqual(this.station, accent.station) || this.focusType != accent.focusType) {
                return false;
            }
            return true;
        }

        public final void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // The station id is written inline, then the focus type as a name string rather than
            // an int. The reader must use that order and decode the name.
            this.station.writeToParcel(parcel, i);
            parcel.writeString(StringBuilders.focusTypeName(this.focusType));
        }
    }
}
