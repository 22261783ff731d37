/*
 * Carries a view's saved state plus one float through a Parcel: writeToParcel puts the parent's
 * state first and the float after it, and CREATOR rebuilds it through the Parcel constructor.
 */
package state

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/** ProportionalImageView's saved state: the view's own state and its proportion. */
class ProportionSavedState : View.BaseSavedState {

    val proportion: Float

    constructor(superState: Parcelable?, proportion: Float) : super(superState) {
        this.proportion = proportion
    }

    constructor(source: Parcel) : super(source) {
        // Must stay in step with writeToParcel: the float is read only after the parent's fields.
        proportion = source.readFloat()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeFloat(proportion)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProportionSavedState> {
            override fun createFromParcel(source: Parcel) = ProportionSavedState(source)
            override fun newArray(size: Int) = arrayOfNulls<ProportionSavedState>(size)
        }
    }
}
