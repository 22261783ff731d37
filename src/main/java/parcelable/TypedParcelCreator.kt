package parcelable

import android.os.Parcel
import android.os.Parcelable
import app.card.CardPosition

/** Creator shared by several parcelable types; [kind] selects the type. */
class TypedParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {

    /**
     * A Parcel carries no field names, so each branch must read fields in exactly the order its
     * writer wrote them. One skipped or reordered read shifts every later value. Arguments are
     * evaluated left to right, so reads inside a call happen in argument order.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        0 -> {
            // The int is read and dropped, and the singleton is returned, so identity survives a
            // round trip.
            parcel.readInt()
            UnitParcelC
        }
        1 -> {
            // A null title throws NullPointerException here, because TitledParcel requires one.
            val t = parcel.readString()!!
            val s = parcel.readString()
            TitledParcel(t, s)
        }
        // The enum travels by name, so renaming a constant breaks reading older parcels. A null
        // name throws here, and an unknown name throws IllegalArgumentException.
        3 -> CardPosition.valueOf(parcel.readString()!!)
        // Kinds 2 and 4 to 29 (library and missing classes' parcels) are made nowhere in the
        // program; they stand in TypedParcelCreatorUncreated.kt, out of the build.
        else -> throw IllegalArgumentException("No parcel creator of kind $kind")
    }

    /**
     * Each kind must give the element type its createFromParcel branch returns, so typed arrays
     * accept what is read.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<UnitParcelC>(size)
        1 -> arrayOfNulls<TitledParcel>(size)
        3 -> arrayOfNulls<CardPosition>(size)
        else -> throw IllegalArgumentException("No parcel creator of kind $kind")
    }
}
