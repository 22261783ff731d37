/*
 * Each class writes only its non-null fields, between a SafeParcelWriter header and the finish
 * call that records the size. ChooserBrandingLambda nests a ChooserSuspendLambda as field 1, so
 * the inner object and its own header sit inside the outer header. CREATOR in each class is a
 * shared ParcelCreator chosen by kind.
 */
package app.parcel.creators

import android.app.PendingIntent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential

// The sign-in library's parcelables that ParcelCreator kinds 0 to 3 read (the library is not
// served): each writes its fields under the ids that the creator reads them by.

/** A password to save: the password, the session id and the theme. */
class ChooserBrandingLambda(val password: ChooserSuspendLambda?, val sessionId: String?, val theme: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        // The nested password is written whole, with its own header, inside this one. The caller's
        // flags are passed on to it.
        password?.let { SafeParcelWriter.writeParcelable(dest, 1, it, flags, false) }
        sessionId?.let { SafeParcelWriter.writeString(dest, 2, it, false) }
        // The theme is an int and is always written, so id 3 is present even when both other
        // fields are null.
        SafeParcelWriter.writeInt(dest, 3, theme)
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChooserBrandingLambda> = ParcelCreator(0)
    }
}

/** The result of saving a password: the intent that asks the user. */
class AccountsUpdater(val pendingIntent: PendingIntent?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        // With no pending intent, the parcel holds only an empty header.
        pendingIntent?.let { SafeParcelWriter.writeParcelable(dest, 1, it, flags, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountsUpdater> = ParcelCreator(1)
    }
}

/** A signed-in user's credential. */
class ChooserRenderLambda(
    val id: String?,
    val displayName: String?,
    val givenName: String?,
    val familyName: String?,
    val profilePictureUri: Uri?,
    val password: String?,
    val idToken: String?,
    val phoneNumber: String?,
    val publicKeyCredential: PublicKeyCredential?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        // Each of the nine fields is optional. Only the non-null ones get an entry, written in id
        // order 1 to 9.
        id?.let { SafeParcelWriter.writeString(dest, 1, it, false) }
        displayName?.let { SafeParcelWriter.writeString(dest, 2, it, false) }
        givenName?.let { SafeParcelWriter.writeString(dest, 3, it, false) }
        familyName?.let { SafeParcelWriter.writeString(dest, 4, it, false) }
        // The picture's Uri and the public key credential (id 9) are Parcelables themselves, so
        // each is written nested with the caller's flags.
        profilePictureUri?.let { SafeParcelWriter.writeParcelable(dest, 5, it, flags, false) }
        password?.let { SafeParcelWriter.writeString(dest, 6, it, false) }
        idToken?.let { SafeParcelWriter.writeString(dest, 7, it, false) }
        phoneNumber?.let { SafeParcelWriter.writeString(dest, 8, it, false) }
        publicKeyCredential?.let { SafeParcelWriter.writeParcelable(dest, 9, it, flags, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChooserRenderLambda> = ParcelCreator(2)
    }
}

/** A user id with its password. */
class ChooserSuspendLambda(val id: String?, val password: String?) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Same header-framed layout as the other classes. Both fields may be absent, which leaves an
     * empty header.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        id?.let { SafeParcelWriter.writeString(dest, 1, it, false) }
        password?.let { SafeParcelWriter.writeString(dest, 2, it, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChooserSuspendLambda> = ParcelCreator(3)
    }
}
