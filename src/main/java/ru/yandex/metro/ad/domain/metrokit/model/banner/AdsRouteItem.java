/*
 * Models an item that is either an ad banner or a route, as two Parcelable subclasses of one
 * abstract base. Each subclass wraps a single required value and delegates equality, hashing and
 * parceling to it. Each subclass also has its own CREATOR.
 */
package ru.yandex.metro.ad.domain.metrokit.model.banner;

import text.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public abstract class AdsRouteItem implements Parcelable {

    public static final class Ad extends AdsRouteItem {
        /**
         * The written data carries no subclass tag, so an Ad's data can only be read back by this
         * CREATOR, which has to know the type in advance.
         */
        public static final Parcelable.Creator<Ad> CREATOR = new AdCreator();
        public final AdsBannerItem banner;

        public Ad(AdsBannerItem banner) {
            Intrinsics.checkNotNullParameter(banner, "banner");
            this.banner = banner;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Ad)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.banner, ((Ad) obj).banner)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // An Ad's hash and equality are exactly those of its banner.
            return this.banner.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = StringBuilders.of("Ad(banner=");
            builder.append(this.banner);
            builder.append(')');
            return builder.toString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // Only the banner's fields are written, inline, so the parcel data of an Ad is
            // identical to that of its AdsBannerItem.
            this.banner.writeToParcel(parcel, flags);
        }
    }

    public static final class Route extends AdsRouteItem {
        public static final Parcelable.Creator<Route> CREATOR = new RouteCreator();
        /**
         * The nested class shares the domain model's name, so the field type is spelled out in
         * full.
         */
        public final ru.yandex.metro.route.domain.model.Route route;

        public Route(ru.yandex.metro.route.domain.model.Route route) {
            Intrinsics.checkNotNullParameter(route, "route");
            this.route = route;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Route)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.route, ((Route) obj).route)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.route.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = StringBuilders.of("Route(route=");
            builder.append(this.route);
            builder.append(')');
            return builder.toString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // As with Ad, only the wrapped route is written, with nothing that marks this entry as
            // a Route.
            this.route.writeToParcel(parcel, flags);
        }
    }
}
