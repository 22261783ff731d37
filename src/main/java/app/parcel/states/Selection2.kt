package app.parcel.states

import android.os.Parcelable

/** A selection of any kind of ends, under the name most of its callers use. */
typealias Selection2 = Selection<Parcelable>
