package parcelable

import android.os.Parcelable

/** A row of a card's item list that is saved with the card's state. */
interface ParcelItem : Parcelable
