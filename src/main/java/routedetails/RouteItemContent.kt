package routedetails

import android.os.Parcelable

/** An entry of the routes list's pages: a route with its details, or the error shown instead. */
interface RouteItemContent : Parcelable
