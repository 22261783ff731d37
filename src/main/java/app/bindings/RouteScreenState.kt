package app.bindings

import android.os.Parcelable

/** What the route details card shows: nothing yet ([EmptyState]) or a route ([RouteItemValue]). */
sealed class RouteScreenState : Parcelable
