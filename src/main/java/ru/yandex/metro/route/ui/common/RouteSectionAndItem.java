/*
 * Builds the flat item list for a route details screen from its sections and keeps both lists. The
 * constructor walks each ride or transfer section in order, adds its items with spacers between
 * parts, and closes the list with a spacer and the report-error item. Only sections go into the
 * parcel, and items is not written.
 */
package ru.yandex.metro.route.ui.common;

import android.os.Parcel;
import android.os.Parcelable;

import id.ToStringBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mh.LorriRex;

import ru.yandex.metro.route.ui.common.delegates.DepartureItem;
import ru.yandex.metro.route.ui.common.delegates.ReportErrorItem;
import ru.yandex.metro.route.ui.common.delegates.ServiceInfoItem;
import ru.yandex.metro.route.ui.common.delegates.SpaceItem;
import ru.yandex.metro.route.ui.common.delegates.StationItem;

import app.dimens.DimensKt;

public final class RouteSectionAndItem implements Parcelable {
   public static final Parcelable.Creator<RouteSectionAndItem> CREATOR = new LorriRex(6);
   public final List sections;
   /**
    * Filled once in the constructor; for an empty sections list it holds just the large spacer and
    * ReportErrorItem.INSTANCE.
    */
   public final ArrayList items;

   public RouteSectionAndItem(ArrayList sections) {
      this.sections = sections;
      // The sizes 32 dp and 4 dp are turned into pixels by DimensKt.dpToPx. Each SpaceItem
      // instance is added at every matching spacer position, so the same object appears several
      // times in items.
      SpaceItem largeSpace = new SpaceItem((int) DimensKt.dpToPx(32));
      SpaceItem smallSpace = new SpaceItem((int) DimensKt.dpToPx(4));
      ArrayList it = new ArrayList<>();

      // Flattens the route sections into the list of items shown in the details list.
      for (RouteDetailsSection section : (ArrayList<RouteDetailsSection>) sections) {
         // A section that is neither a ride nor a transfer matches no branch and adds nothing.
         if (section instanceof RouteDetailsRide) {
            RouteDetailsRide ride = (RouteDetailsRide) section;
            it.add(ride.departure);
            // The main service is followed by each alternative service in list order.
            it.add(ride.departure.mainService);
            Iterator serviceIterator = ride.departure.alternativeServices.iterator();

            while (serviceIterator.hasNext()) {
               it.add((ServiceInfoItem) serviceIterator.next());
            }

            if (ride.alertFrom != null) {
               it.add(ride.alertFrom);
            }

            if (ride.additionalInfo != null) {
               it.add(ride.additionalInfo);
            }

            if (ride.boardingInfo != null) {
               it.add(ride.boardingInfo);
            }

            it.add(largeSpace);
            it.add(ride.transitGroup);
            // Stations appear only while the transit group is expanded and has stations; a
            // collapsed or empty group shows just its own row between the two large spacers.
            if (ride.transitGroup.expanded && !ride.stations.isEmpty()) {
               it.add(smallSpace);
               Iterator stationIterator = ride.stations.iterator();

               while (stationIterator.hasNext()) {
                  it.add((StationItem) stationIterator.next());
               }
            }

            it.add(largeSpace);
            it.add(ride.destination);
            if (ride.alertTo != null) {
               it.add(ride.alertTo);
            }
         } else if (section instanceof RouteDetailsTransfer) {
            RouteDetailsTransfer transfer = (RouteDetailsTransfer) section;
            if (transfer.departure != null) {
               it.add(transfer.departure);
            }

            // The departure's main service is listed only when both the departure and its
            // mainService are non-null.
            DepartureItem departure = transfer.departure;
            if (departure != null) {
               ServiceInfoItem mainService = departure.mainService;
               if (mainService != null) {
                  it.add(mainService);
               }
            }

            if (transfer.alertFrom != null) {
               it.add(transfer.alertFrom);
            }

            // The transfer item itself is listed for every transfer section, between the optional
            // departure part and the optional destination.
            it.add(transfer.transfer);
            if (transfer.destination != null) {
               it.add(transfer.destination);
            }

            if (transfer.alertTo != null) {
               it.add(transfer.alertTo);
            }
         }
      }

      it.add(largeSpace);
      it.add(ReportErrorItem.INSTANCE);
      this.items = it;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(out, "out");
      // Each section is written with writeParcelable, which records its class so that the ride or
      // transfer subtype can be restored on reading.
      Iterator sectionIterator = ToStringBuilder.writeSizeAndIterate(this.sections, out);

      while (sectionIterator.hasNext()) {
         out.writeParcelable((Parcelable) sectionIterator.next(), flags);
      }
   }
}
