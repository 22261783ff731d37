package app.route

import android.os.Parcelable

/** One part of a route's details screen: a ride or a transfer, with the rows that show it. */
abstract class RouteDetails : Parcelable
