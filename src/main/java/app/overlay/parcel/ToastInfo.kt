/*
 * Carries a toast's duration and price with value equality and writes both to a Parcel so that
 * ParcelCreator kind 1 can rebuild them.
 */
package app.overlay.parcel

import android.os.Parcel
import android.os.Parcelable
import app.driving.summary.Price
import org.joda.time.Duration
import org.joda.time.base.BaseDuration

class ToastInfo(val time: Duration, val price: Price) : ToastState() {
    override fun describeContents() = 0;

    /**
     * Two instances are equal when both time and price are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true;
        }
        if (other !is ToastInfo) {
            return false;
        }
        val info = other;
        val otherTime = info.time;
        if (time != otherTime) {
            return false;
        }
        if (price != info.price) {
            return false;
        }
        return true;
    }

    /**
     * The hash combines the same two fields as equals, time hash times 31 plus price hash, so
     * equal instances hash alike.
     */
    override fun hashCode(): Int {
        val i = time.hashCode() * 31;
        return price.hashCode() + i;
    }

    override fun toString() = "Info(time=$time, price=$price)";

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, a 1500 ms duration is written as the long 1500 and read back as
        // Duration(1500).
        val duration: BaseDuration = time;
        // The long comes before the price, as kind 1 reads them. When read back, 0 becomes
        // Duration.ZERO.
        dest.writeLong(duration.millis);
        price.writeToParcel(dest, flags);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToastInfo> = ParcelCreator(1)
    }
}
