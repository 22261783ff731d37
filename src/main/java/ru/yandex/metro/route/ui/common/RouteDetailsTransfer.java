/*
 * Holds one transfer step of a route as an immutable Parcelable value: the required transfer item
 * plus an optional departure, destination and alerts on either side. Unlike a ride, only transfer
 * is checked for null, so every other field may be absent. equals, hashCode and writeToParcel all
 * walk the five fields in the same order, and writeToParcel marks each nullable field with 0 or 1
 * before its contents.
 */
package ru.yandex.metro.route.ui.common;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import mh.LorriRex;

import ru.yandex.metro.route.ui.common.delegates.DepartureItem;
import ru.yandex.metro.route.ui.common.delegates.DestinationItem;
import ru.yandex.metro.route.ui.common.delegates.StationAlertItem;
import ru.yandex.metro.route.ui.common.delegates.TransferItem;

import kotlin.jvm.internal.Intrinsics;

public final class RouteDetailsTransfer extends RouteDetailsSection {
   /**
    * CREATOR is a LorriRex built with 5, and its reading has to follow the order in which
    * writeToParcel writes.
    */
   public static final Parcelable.Creator<RouteDetailsTransfer> CREATOR = new LorriRex(5);
   public final TransferItem transfer;
   public final DepartureItem departure;
   public final DestinationItem destination;
   public final StationAlertItem alertFrom;
   public final StationAlertItem alertTo;

   public RouteDetailsTransfer(TransferItem transfer, DepartureItem departure, DestinationItem destination, StationAlertItem alertFrom, StationAlertItem alertTo) {
      // Only transfer is required; departure and destination may be null, and RouteSectionAndItem
      // skips each one that is null when it lists items.
      Intrinsics.checkNotNullParameter(transfer, "transfer");
      this.transfer = transfer;
      this.departure = departure;
      this.destination = destination;
      this.alertFrom = alertFrom;
      this.alertTo = alertTo;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RouteDetailsTransfer)) {
         return false;
      } else {
         RouteDetailsTransfer transferSection = (RouteDetailsTransfer) other;
         // Intrinsics.areEqual treats two nulls as equal, so two transfers that both lack a
         // departure or alert still match on that field.
         if (!Intrinsics.areEqual(this.transfer, transferSection.transfer)) {
            return false;
         } else if (!Intrinsics.areEqual(this.departure, transferSection.departure)) {
            return false;
         } else if (!Intrinsics.areEqual(this.destination, transferSection.destination)) {
            return false;
         } else if (!Intrinsics.areEqual(this.alertFrom, transferSection.alertFrom)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.alertTo, transferSection.alertTo);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example with departure and both alerts null: the result is ((transferHash*31)*31 +
      // destinationHash)*31*31, because each absent field adds 0 before the next multiply.
      int transferHash = this.transfer.hashCode();
      int departureHash = this.departure == null ? 0 : this.departure.hashCode();
      int destinationHash = this.destination == null ? 0 : this.destination.hashCode();
      int alertFromHash = this.alertFrom == null ? 0 : this.alertFrom.hashCode();
      int alertToHash = this.alertTo != null ? this.alertTo.hashCode() : 0;
      return (((transferHash * 31 + departureHash) * 31 + destinationHash) * 31 + alertFromHash) * 31 + alertToHash;
   }

   @Override
   public final String toString() {
      return StringBuilders.create("RouteDetailsTransfer(transfer=").append(this.transfer).append(", from=")
            .append(this.departure).append(", to=").append(this.destination).append(", alertFrom=")
            .append(this.alertFrom).append(", alertTo=").append(this.alertTo).append(')').toString();
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // The order is transfer, then departure, destination, alertFrom and alertTo, each of the
      // last four behind a 1 or 0 marker. transfer has no marker because the constructor never
      // lets it be null.
      this.transfer.writeToParcel(out, flags);
      if (this.departure == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         this.departure.writeToParcel(out, flags);
      }

      if (this.destination == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         this.destination.writeToParcel(out, flags);
      }

      if (this.alertFrom == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         this.alertFrom.writeToParcel(out, flags);
      }

      if (this.alertTo == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         this.alertTo.writeToParcel(out, flags);
      }
   }
}
