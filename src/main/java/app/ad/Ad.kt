package app.ad

import android.os.Parcelable

/** An entry of the routes list as the ad service gives it: an ad banner or a route. */
abstract class Ad : Parcelable
