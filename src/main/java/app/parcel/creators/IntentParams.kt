package app.parcel.creators

import android.app.PendingIntent

/** A sign-in result: the intent that resolves it (kind 23). */
data class IntentParams(val resolve: PendingIntent?)
