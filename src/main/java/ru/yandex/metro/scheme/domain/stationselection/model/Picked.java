package ru.yandex.metro.scheme.domain.stationselection.model;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result of a pick in one of three roles, or none. Each role subclass holds a single non-null
 * parcelable.
 */
public abstract class Picked<T extends Parcelable> implements Parcelable {

    public final static class InfoRoutePick<T extends Parcelable> extends Picked<T> {
        public final Parcelable pick;

        public InfoRoutePick(Parcelable t) {
            super();
            // A null pick is rejected, so hashCode and toString never see null.
            Intrinsics.checkNotNullParameter(t, "pick");
            this.pick = t;
        }

        public static final android.os.Parcelable.Creator<InfoRoutePick<?>> CREATOR = new InfoRoutePickCreator();

        @Override
        public final int describeContents() {
            return 0;
        }

        public final String toString() {
            return StringBuilders.create("InfoRoutePick(pick=").append(this.pick).append(')').toString();
        }

        public final int hashCode() {
            return this.pick.hashCode();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality needs the exact subclass, so an InfoRoutePick never equals an InfoPick or a
            // RoutePick holding the same value.
            if (!(obj instanceof InfoRoutePick)) {
                return false;
            }
            InfoRoutePick accent = (InfoRoutePick) obj;
            if (Intrinsics.areEqual(this.pick, accent.pick)) {
                return true;
            }
            return false;
        }

        public final void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // writeParcelable records the pick's class name, so the creator must read it back with
            // a class loader that can resolve that class.
            parcel.writeParcelable(this.pick, i);
        }
    }

    public final static class InfoPick<T extends Parcelable> extends Picked<T> {
        public final Parcelable pick;

        public InfoPick(Parcelable t) {
            super();
            Intrinsics.checkNotNullParameter(t, "pick");
            this.pick = t;
        }

        public static final android.os.Parcelable.Creator<InfoPick<?>> CREATOR = new InfoPickCreator();

        @Override
        public final int describeContents() {
            return 0;
        }

        public final String toString() {
            return StringBuilders.create("InfoPick(pick=").append(this.pick).append(')').toString();
        }

        public final int hashCode() {
            return this.pick.hashCode();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InfoPick)) {
                return false;
            }
            InfoPick accent = (InfoPick) obj;
            if (Intrinsics.areEqual(this.pick, accent.pick)) {
                return true;
            }
            return false;
        }

        public final void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeParcelable(this.pick, i);
        }
    }

    /**
     * None carries no pick and has no equals override or shared instance. Two separately created
     * None values are not equal.
     */
    public final static class None<T extends Parcelable> extends Picked<T> {
        public static final android.os.Parcelable.Creator<None<?>> CREATOR = new NonePickCreator();

        @Override
        public final int describeContents() {
            return 0;
        }

        public final void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // Writes a single int 1 as its whole content. NonePickCreator must consume that int.
            parcel.writeInt(1);
        }
    }

    public final static class RoutePick<T extends Parcelable> extends Picked<T> {
        public final Parcelable pick;

        public RoutePick(Parcelable t) {
            super();
            // A null pick is rejected, matching the other pick kinds.
            Intrinsics.checkNotNullParameter(t, "pick");
            this.pick = t;
        }

        public static final android.os.Parcelable.Creator<RoutePick<?>> CREATOR = new RoutePickCreator();

        @Override
        public final int describeContents() {
            return 0;
        }

        public final String toString() {
            return StringBuilders.create("RoutePick(pick=").append(this.pick).append(')').toString();
        }

        public final int hashCode() {
            return this.pick.hashCode();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RoutePick)) {
                return false;
            }
            RoutePick accent = (RoutePick) obj;
            if (Intrinsics.areEqual(this.pick, accent.pick)) {
                return true;
            }
            return false;
        }

        public final void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // Written with class info via writeParcelable, like the other pick kinds.
            parcel.writeParcelable(this.pick, i);
        }
    }

}
