package app.overlay.parcel

import android.os.Parcelable

/** The scheme's route toast: hidden, or showing a route's time and price. */
abstract class ToastState : Parcelable
