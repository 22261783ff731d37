/*
 * Closed set of toast contents for the overlay. Info carries a duration and a price, and None is a
 * singleton meaning no toast. Each subclass has its own creator and parcel layout: Info writes the
 * duration in milliseconds followed by the price, and None writes one int.
 */
package ru.yandex.metro.scheme.presentation.overlay;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import app.driving.summary.Price;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.Duration;

import org.joda.time.base.BaseDuration;

public abstract class ToastState implements Parcelable {

    public static final class Info extends ToastState {

        public final Duration time;
        public final Price price;

        public Info(Duration duration, Price price) {
            super();
            Intrinsics.checkNotNullParameter(duration, "time");
            Intrinsics.checkNotNullParameter(price, "price");
            this.time = duration;
            this.price = price;
        }

        public int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Info)) {
                return false;
            }
            Info info = (Info) obj;
            // Both fields go through areEqual, so two separately built Info values with equal
            // durations and prices are equal.
            if (!Intrinsics.areEqual(this.time, info.time)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.price, info.price)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // The time hash is multiplied by 31 and the price hash is added, consistent with the
            // two fields equals compares.
            return this.price.hashCode() + (this.time.hashCode() * 31);
        }

        public String toString() {
            StringBuilder builder = StringBuilders.newBuilder("Info(time=");
            builder.append(this.time);
            builder.append(", price=");
            builder.append(this.price);
            builder.append(')');
            return builder.toString();
        }

        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            BaseDuration timeValue = this.time;
            Intrinsics.checkNotNullParameter(timeValue, "<this>");
            // Only the millisecond count of the duration is written. A reader must take a long
            // first and then the price in its own format.
            parcel.writeLong(timeValue.getMillis());
            this.price.writeToParcel(parcel, flags);
        }

        public static final Parcelable.Creator<Info> CREATOR = new InfoCreator();
    }

    /**
     * None declares no equals or hashCode, so comparisons fall back to object identity. Keep to
     * INSTANCE so that holders such as SchemeOverlayViewState compare equal when both carry no
     * toast.
     */
    public static final class None extends ToastState {

        public static final None INSTANCE = new None();

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // None has no fields, so this single int is its whole parcel payload.
            parcel.writeInt(1);
        }

        public static final Parcelable.Creator<None> CREATOR = new NoneCreator();
    }
}
