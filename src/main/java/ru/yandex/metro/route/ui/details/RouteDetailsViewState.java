/*
 * Models the route details screen state as one of two Parcelable shapes: None, a singleton with no
 * fields, and Value, which bundles the selected route section, the route duration and start time,
 * the card position and whether TalkBack is on. Value offers a mask-driven copy for deriving a new
 * state from an old one, value equality over all five fields, and a parcel form that writes those
 * fields in a fixed order. Each subclass has its own CREATOR so Android can rebuild the right
 * shape.
 */
package ru.yandex.metro.route.ui.details;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import ru.yandex.metro.route.ui.common.RouteSectionAndItem;

import org.joda.time.Duration;
import org.joda.time.Instant;

import kotlin.jvm.internal.Intrinsics;

import textutil.StringBuilders;

public abstract class RouteDetailsViewState implements Parcelable {

    public static final class None extends RouteDetailsViewState {
        /**
         * None has no fields, so this one shared object can stand for every empty state.
         */
        public static final RouteDetailsViewState.None INSTANCE = new RouteDetailsViewState.None();
        public static final Parcelable.Creator<RouteDetailsViewState.None> CREATOR = new NoneCreator();

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // With no fields to store, the parcel gets only this fixed int.
            parcel.writeInt(1);
        }
    }

    public static final class Value extends RouteDetailsViewState {
        public static final Parcelable.Creator<RouteDetailsViewState.Value> CREATOR = new ValueCreator();

        public final RouteSectionAndItem routeSectionAndItem;

        public final Duration routeDuration;

        public final Instant routeStartTime;

        public final CardPosition cardPosition;

        public final boolean isTalkBackEnabled;

        /**
         * Only the section and card position are null-checked here; the duration and start time
         * are stored as given.
         */
        public Value(RouteSectionAndItem routeSectionAndItem, Duration routeDuration, Instant routeStartTime, CardPosition cardPosition, boolean isTalkBackEnabled) {
            Intrinsics.checkNotNullParameter(routeSectionAndItem, "routeSectionAndItem");
            Intrinsics.checkNotNullParameter(cardPosition, "cardPosition");
            this.routeSectionAndItem = routeSectionAndItem;
            this.routeDuration = routeDuration;
            this.routeStartTime = routeStartTime;
            this.cardPosition = cardPosition;
            this.isTalkBackEnabled = isTalkBackEnabled;
        }

        // Bits of the mask select which values are taken from the given state instead of the arguments
        public static RouteDetailsViewState.Value copy(RouteDetailsViewState.Value value, RouteSectionAndItem routeSectionAndItem, Instant routeOptions, CardPosition cardPosition, int i) {
            // Per bit: 1 keeps the section, 2 the duration, 4 the start time, 8 the card position,
            // 16 the TalkBack flag. There are no arguments for the duration and the flag, so with
            // bit 2 clear the duration is null and with bit 16 clear the flag is false. E.g. mask
            // 18 (2|16) keeps the duration and flag and takes the section, start time and card
            // position from the arguments.
            RouteSectionAndItem routeSectionAndItem2 = ((i & 1) != 0) ? value.routeSectionAndItem : routeSectionAndItem;
            Duration duration = ((i & 2) != 0) ? value.routeDuration : null;
            Instant routeOptions2 = ((i & 4) != 0) ? value.routeStartTime : routeOptions;
            CardPosition cardPosition2 = ((i & 8) != 0) ? value.cardPosition : cardPosition;
            boolean z = (i & 16) != 0 ? value.isTalkBackEnabled : false;
            // These checks run on the merged values, so a null argument whose bit is clear fails
            // here, before the constructor runs.
            Objects.requireNonNull(value);
            Intrinsics.checkNotNullParameter(routeSectionAndItem2, "routeSectionAndItem");
            Intrinsics.checkNotNullParameter(duration, "routeDuration");
            Intrinsics.checkNotNullParameter(routeOptions2, "routeStartTime");
            Intrinsics.checkNotNullParameter(cardPosition2, "cardPosition");
            return new RouteDetailsViewState.Value(routeSectionAndItem2, duration, routeOptions2, cardPosition2, z);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RouteDetailsViewState.Value)) {
                return false;
            }
            RouteDetailsViewState.Value value = (RouteDetailsViewState.Value) other;
            // Card positions are enum constants, so an identity comparison is enough for them.
            return Intrinsics.areEqual(this.routeSectionAndItem, value.routeSectionAndItem) && Intrinsics.areEqual(this.routeDuration, value.routeDuration) && Intrinsics.areEqual(this.routeStartTime, value.routeStartTime) && this.cardPosition == value.cardPosition && this.isTalkBackEnabled == value.isTalkBackEnabled;
        }

        public int hashCode() {
            // Nested 31-chain in the order section, duration, start time, card position, then 1 or
            // 0 for TalkBack; e.g. hashes of 1 for all four fields and true give
            // (((1*31+1)*31+1)*31+1)*31+1 = 954305.
            return ((this.cardPosition.hashCode() + ((this.routeStartTime.hashCode() + ((this.routeDuration.hashCode() + (this.routeSectionAndItem.hashCode() * 31)) * 31)) * 31)) * 31) + (this.isTalkBackEnabled ? 1 : 0);
        }

        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("Value(routeSectionAndItem=");
            sb.append(this.routeSectionAndItem);
            sb.append(", routeDuration=");
            sb.append(this.routeDuration);
            sb.append(", routeStartTime=");
            sb.append(this.routeStartTime);
            sb.append(", cardPosition=");
            sb.append(this.cardPosition);
            sb.append(", isTalkBackEnabled=");
            return StringBuilders.finishWithBoolean(sb, this.isTalkBackEnabled, ')');
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            this.routeSectionAndItem.writeToParcel(parcel, flags);
            Intrinsics.checkNotNullParameter(this.routeDuration, "<this>");
            // The duration is written as its length in milliseconds and the start instant as
            // milliseconds since the 1970 UTC epoch, both as longs.
            parcel.writeLong(this.routeDuration.getMillis());
            Intrinsics.checkNotNullParameter(this.routeStartTime, "<this>");
            parcel.writeLong(this.routeStartTime.getMillis());
            // The card position writes its own name, and the TalkBack flag follows as 1 or 0,
            // which ends the fixed field order a reader has to follow.
            this.cardPosition.writeToParcel(parcel, flags);
            parcel.writeInt(this.isTalkBackEnabled ? 1 : 0);
        }
    }
}
