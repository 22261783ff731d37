/*
 * Holds the optional fields of a promo card, which PromoCardInfo parcels behind presence ints;
 * each field writes no markers of its own, so a field's reader must take exactly its strings, or
 * its string and list, and stop.
 */
package promo

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators2.TypedParcelCreator

// A promo card's fields, each parcelled as its strings in constructor order (TypedParcelCreator
// kinds 19 to 24 read them back).

data class FieldCodeValue2(val value: String?, val title: String?, val action: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Any of the strings may be null; writeString records null itself, so no presence int is
        // needed.
        dest.writeString(value)
        dest.writeString(title)
        dest.writeString(action)
    }

    companion object {
        /**
         * Kinds run 19 to 24 down this file, one per class; the kind is what picks the layout the
         * fields are read back with.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FieldCodeValue2> = TypedParcelCreator(19)
    }
}

data class FieldFeedback2(val text: String?, val mails: List<String>?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        // writeStringList writes a count and then each string; a null list is written as a count
        // of -1.
        dest.writeStringList(mails)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FieldFeedback2> = TypedParcelCreator(20)
    }
}

data class FieldLink2(val title: String?, val webLink: String?, val appLink: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(webLink)
        dest.writeString(appLink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FieldLink2> = TypedParcelCreator(21)
    }
}

data class FieldPhone2(val value: String?, val title: String?) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Phone, sharing and terms share one layout of two strings, told apart only by the creator
     * kind.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FieldPhone2> = TypedParcelCreator(22)
    }
}

data class FieldSharing2(val text: String?, val title: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FieldSharing2> = TypedParcelCreator(23)
    }
}

data class FieldTerms2(val text: String?, val title: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FieldTerms2> = TypedParcelCreator(24)
    }
}
