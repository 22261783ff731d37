package app.parcel

import android.os.Parcelable

/** A highlighted part of a text: [length] characters from [begin]. */
interface HighlightedRange : Parcelable {
    val begin: Int
    val length: Int
}

/** A text with its highlighted ranges. */
interface HighlightedText : Parcelable {
    val text: String
    val highlights: List<Parcelable>
}
