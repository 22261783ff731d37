package app.bundle

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** A parcel of a bundle read with the class loader of [owner] (the set-current screen's bundle names it). */
object BundleReader {
    @JvmStatic
    fun get(bundle: Bundle, owner: Class<*>, key: String): Parcelable? {
        bundle.classLoader = owner.classLoader
        return BundleCompat.getParcelable(bundle, key, Parcelable::class.java)
    }
}
