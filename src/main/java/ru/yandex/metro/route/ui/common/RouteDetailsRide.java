/*
 * Holds one ride leg of a route as an immutable Parcelable value: a departure, optional extra and
 * boarding info, a transit group with its stations, a destination, and optional alerts at both
 * ends. The constructor requires departure, transitGroup and destination to be non-null. copy
 * rebuilds a ride from an existing one plus a bit mask, and it also rejects a null stations list.
 * equals and hashCode compare and mix all eight fields. writeToParcel writes them in a fixed
 * order, with a 0 or 1 marker before each nullable item, and the CREATOR's reading has to mirror
 * that order.
 */
package ru.yandex.metro.route.ui.common;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.ToStringBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mh.LorriRex;

import ru.yandex.metro.route.ui.common.delegates.AdditionalInfoItem;
import ru.yandex.metro.route.ui.common.delegates.BoardingInfoItem;
import ru.yandex.metro.route.ui.common.delegates.DepartureItem;
import ru.yandex.metro.route.ui.common.delegates.DestinationItem;
import ru.yandex.metro.route.ui.common.delegates.StationAlertItem;
import ru.yandex.metro.route.ui.common.delegates.StationGroupItem;
import ru.yandex.metro.route.ui.common.delegates.StationItem;

import s5.StateUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RouteDetailsRide extends RouteDetailsSection {
   /**
    * CREATOR is a LorriRex built with 4, and Android uses it to rebuild this type from a Parcel
    * that writeToParcel has filled.
    */
   public static final Parcelable.Creator<RouteDetailsRide> CREATOR = new LorriRex(4);
   public final DepartureItem departure;
   public final AdditionalInfoItem additionalInfo;
   public final BoardingInfoItem boardingInfo;
   public final StationGroupItem transitGroup;
   /**
    * The list is raw, and writeToParcel casts each element to StationItem, so an element of
    * another type fails there with ClassCastException.
    */
   public final List stations;
   public final DestinationItem destination;
   public final StationAlertItem alertFrom;
   public final StationAlertItem alertTo;

   public RouteDetailsRide(
      DepartureItem departure,
      AdditionalInfoItem additionalInfo,
      BoardingInfoItem boardingInfo,
      StationGroupItem transitGroup,
      List stations,
      DestinationItem destination,
      StationAlertItem alertFrom,
      StationAlertItem alertTo
   ) {
      // Only these three are checked here, and stations and the other fields are stored as given;
      // copy is the path that also rejects a null stations list.
      Intrinsics.checkNotNullParameter(departure, "departure");
      Intrinsics.checkNotNullParameter(transitGroup, "transitGroup");
      Intrinsics.checkNotNullParameter(destination, "destination");
      this.departure = departure;
      this.additionalInfo = additionalInfo;
      this.boardingInfo = boardingInfo;
      this.transitGroup = transitGroup;
      this.stations = stations;
      this.destination = destination;
      this.alertFrom = alertFrom;
      this.alertTo = alertTo;
   }

   // Each set bit of mask keeps the field of ride; a field without a parameter here is null when its bit is clear.
   public static RouteDetailsRide copy(RouteDetailsRide ride, DepartureItem departure, StationGroupItem transitGroup,
         ArrayList stations, DestinationItem destination, int mask) {
      // Example: mask 0xFE keeps every field of ride except departure, which becomes the departure
      // argument. Mask 0xFF ignores all four arguments and returns an equal copy.
      DepartureItem newDeparture = (mask & 1) != 0 ? ride.departure : departure;
      AdditionalInfoItem newAdditionalInfo = (mask & 2) != 0 ? ride.additionalInfo : null;
      BoardingInfoItem newBoardingInfo = (mask & 4) != 0 ? ride.boardingInfo : null;
      StationGroupItem newTransitGroup = (mask & 8) != 0 ? ride.transitGroup : transitGroup;
      List newStations = (mask & 0x10) != 0 ? ride.stations : stations;
      DestinationItem newDestination = (mask & 0x20) != 0 ? ride.destination : destination;
      StationAlertItem newAlertFrom = (mask & 0x40) != 0 ? ride.alertFrom : null;
      StationAlertItem newAlertTo = (mask & 0x80) != 0 ? ride.alertTo : null;
      // The checks run after the mask is applied. If a bit is clear and the matching argument for
      // departure, transitGroup, stations or destination is null, this throws instead of building
      // the ride.
      Intrinsics.checkNotNullParameter(newDeparture, "departure");
      Intrinsics.checkNotNullParameter(newTransitGroup, "transitGroup");
      Intrinsics.checkNotNullParameter(newStations, "stations");
      Intrinsics.checkNotNullParameter(newDestination, "destination");
      return new RouteDetailsRide(newDeparture, newAdditionalInfo, newBoardingInfo, newTransitGroup, newStations,
            newDestination, newAlertFrom, newAlertTo);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RouteDetailsRide)) {
         return false;
      } else {
         RouteDetailsRide ride = (RouteDetailsRide) other;
         // Fields are compared one by one with Intrinsics.areEqual, which treats two nulls as
         // equal, so optional fields match when both are absent.
         if (!Intrinsics.areEqual(this.departure, ride.departure)) {
            return false;
         } else if (!Intrinsics.areEqual(this.additionalInfo, ride.additionalInfo)) {
            return false;
         } else if (!Intrinsics.areEqual(this.boardingInfo, ride.boardingInfo)) {
            return false;
         } else if (!Intrinsics.areEqual(this.transitGroup, ride.transitGroup)) {
            return false;
         } else if (!Intrinsics.areEqual(this.stations, ride.stations)) {
            return false;
         } else if (!Intrinsics.areEqual(this.destination, ride.destination)) {
            return false;
         } else if (!Intrinsics.areEqual(this.alertFrom, ride.alertFrom)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.alertTo, ride.alertTo);
         }
      }
   }

   @Override
   public final int hashCode() {
      // This is a 31-multiplier fold in field order, in which each absent nullable field adds 0.
      // departure, transitGroup and destination are dereferenced directly because the constructor
      // rejects null for them.
      int result = this.departure.hashCode() * 31;
      result = (result + (this.additionalInfo == null ? 0 : this.additionalInfo.hashCode())) * 31;
      result = (result + (this.boardingInfo == null ? 0 : this.boardingInfo.hashCode())) * 31;
      result = (this.transitGroup.hashCode() + result) * 31;
      // The stations part comes from StateUtils.combineHash with the running result and 31, which
      // keeps the same field order as equals.
      result = StateUtils.combineHash(this.stations, result, 31);
      result = (this.destination.hashCode() + result) * 31;
      result = (result + (this.alertFrom == null ? 0 : this.alertFrom.hashCode())) * 31;
      return result + (this.alertTo != null ? this.alertTo.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return StringBuilders.create("RouteDetailsRide(departure=").append(this.departure).append(", directions=")
            .append(this.additionalInfo).append(", boardingInfoItem=").append(this.boardingInfo)
            .append(", transitGroup=").append(this.transitGroup).append(", stations=").append(this.stations)
            .append(", destination=").append(this.destination).append(", alertFrom=").append(this.alertFrom)
            .append(", alertTo=").append(this.alertTo).append(')').toString();
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // The write order is departure, additionalInfo, boardingInfo, transitGroup, stations,
      // destination, alertFrom, alertTo. The reading side has to consume the same order, or every
      // later field is misread.
      this.departure.writeToParcel(out, flags);
      // Each nullable item is preceded by 1 when present and 0 when absent, which tells the reader
      // whether an item follows; required items get no marker.
      if (this.additionalInfo == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         this.additionalInfo.writeToParcel(out, flags);
      }

      if (this.boardingInfo == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         this.boardingInfo.writeToParcel(out, flags);
      }

      this.transitGroup.writeToParcel(out, flags);
      // Elements are written in list order from the iterator that
      // ToStringBuilder.writeSizeAndIterate returns for stations.
      Iterator stationIterator = ToStringBuilder.writeSizeAndIterate(this.stations, out);

      while (stationIterator.hasNext()) {
         ((StationItem) stationIterator.next()).writeToParcel(out, flags);
      }

      this.destination.writeToParcel(out, flags);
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
