package app.parcel.states

import android.os.Parcelable

/** What the scheme camera is drawn to: a station, the current route, or nothing. */
public sealed class Accent : Parcelable
