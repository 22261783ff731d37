package app.parcel.states

import android.os.Parcelable

/** What is picked on the scheme: a station for a route, for its info card, for both, or nothing. */
public sealed class PickState : Parcelable
