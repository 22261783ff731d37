/*
 * Rebuilds several parcelable types from a Parcel and picks the type by the integer kind given at
 * construction. The CREATOR fields of SchemeOverlayViewState, ToastInfo and ToastHidden build this
 * class with kinds 0, 1 and 2. createFromParcel and newArray both switch on kind, then cast the
 * result to T without a check, so each kind must match the type whose CREATOR holds it. Each read
 * branch takes its fields in the order that type's writeToParcel wrote them.
 */
package app.overlay.parcel

import android.os.Parcel
import android.os.Parcelable
import app.dispatch5.SchemeInitViewState
import app.driving.summary.Price
import app.tasks.PromoDetailsSource
import promo.PromoId2
import app.metro.scheme2.CountryCode2
import app.metro.scheme2.SchemeId2
import org.joda.time.Duration
import scheme.items.HeaderItem
import scheme.items.SchemeItem
import scheme.items.SpacerItem

// Shared creator for several parcelable types; kind picks the type.
class ParcelCreator<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {
    /**
     * T is erased, so this cast checks nothing, and a kind that does not match the declared type
     * fails only later, where the value is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = read(parcel) as T

    /**
     * allocate makes an array whose runtime element type fits the kind, so a caller that casts it
     * to the concrete array type does not fail.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = allocate(size) as Array<T?>

    private fun read(parcel: Parcel): Any {
        when (kind) {
            0 -> {
                // This reads the enum name that SchemeOverlayViewState wrote. A null string fails
                // at !!, and an unknown name makes valueOf throw IllegalArgumentException.
                val topViewState = TopViewState.valueOf(parcel.readString()!!);
                // The nested toast state is read with SchemeOverlayViewState's class loader, and a
                // null result fails at !!.
                val toastState = parcel.readParcelable<ToastState>(SchemeOverlayViewState::class.java.classLoader)!!;
                val readFloat = parcel.readFloat();
                return SchemeOverlayViewState(topViewState, toastState, readFloat);
            }
            1 -> {
                val readLong = parcel.readLong();
                // A stored 0 is mapped to the shared Duration.ZERO, and any other value gets a new
                // Duration. The long comes first and the Price second, as ToastInfo writes them.
                val time = if (readLong == 0L) Duration.ZERO else Duration(readLong);
                val price = Price.CREATOR.createFromParcel(parcel);
                return ToastInfo(time, price);
            }
            2 -> {
                // This reads the one int ToastHidden writes and discards it, so the parcel
                // position stays aligned, and it returns the same singleton each time.
                parcel.readInt();
                return ToastHidden;
            }
            6 -> {
                val countryCode = CountryCode2.CREATOR.createFromParcel(parcel);
                return HeaderItem(countryCode);
            }
            7 -> {
                val schemeId = SchemeId2.CREATOR.createFromParcel(parcel);
                val firstText = parcel.readString()!!;
                // Only the second string may be null; a null first string fails at !!.
                val secondText = parcel.readString();
                return SchemeItem(schemeId, firstText, secondText);
            }
            8 -> {
                // One int is read and discarded, and the shared SpacerItem object is returned.
                parcel.readInt();
                return SpacerItem;
            }
            4 -> {
                val promoId = PromoId2.CREATOR.createFromParcel(parcel);
                return PromoDetailsSource(promoId);
            }
            5 -> {
                // A count comes before the items, so a count of 2 reads exactly two parcelables
                // after it. A count of 0 gives an empty list, and a negative count makes the
                // ArrayList constructor throw IllegalArgumentException.
                val readInt = parcel.readInt();
                val list = ArrayList<Parcelable>(readInt)
                for (index in 0 until readInt) {
                    list.add(parcel.readParcelable<Parcelable>(SchemeInitViewState::class.java.classLoader)!!)
                }
                return SchemeInitViewState(list);
            }
            // The other kinds (the FIDO library's parcels and androidx's ParcelImpl, served
            // libraries' own creators that R8 merged here) stand in ParcelCreatorMerged.kt, out
            // of the build.
            else -> throw IllegalArgumentException("No parcel creator of kind $kind")
        }
    }

    /**
     * This has the same kinds as read, and any other kind, such as 3, throws the same exception.
     */
    private fun allocate(size: Int): Array<Any?> {
        return when (kind) {
            0 -> arrayOfNulls<SchemeOverlayViewState>(size) as Array<Any?>
            1 -> arrayOfNulls<ToastInfo>(size) as Array<Any?>
            2 -> arrayOfNulls<ToastHidden>(size) as Array<Any?>
            4 -> arrayOfNulls<PromoDetailsSource>(size) as Array<Any?>
            5 -> arrayOfNulls<SchemeInitViewState>(size) as Array<Any?>
            6 -> arrayOfNulls<HeaderItem>(size) as Array<Any?>
            7 -> arrayOfNulls<SchemeItem>(size) as Array<Any?>
            8 -> arrayOfNulls<SpacerItem>(size) as Array<Any?>
            else -> throw IllegalArgumentException("No parcel creator of kind $kind")
        }
    }
}
