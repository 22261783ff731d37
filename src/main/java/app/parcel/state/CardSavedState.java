/*
 * Saved view state that adds one int position after the parent's data; the parcel constructor
 * reads it only after super has consumed its share, mirroring writeToParcel, so both sides must
 * keep the same order.
 */
package app.parcel.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import parcelable.ParcelableCreator;

public final class CardSavedState extends androidx.customview.view.AbsSavedState {

    public static final Parcelable.Creator<CardSavedState> CREATOR;
    public final int position;

    static {
        CREATOR = new ParcelableCreator(11);
    }

    public CardSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.position = parcel.readInt();
    }

    public CardSavedState(AbsSavedState superState, int position) {
        super(superState);
        this.position = position;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.position);
    }
}
