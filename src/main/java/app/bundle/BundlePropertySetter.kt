package app.bundle

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Merged bundle readers; kind 3 reads a fragment's arguments. */
class BundlePropertySetter(private val kind: Int, private val target: Any) : () -> Bundle? {
    override fun invoke(): Bundle? = when (kind) {
        3 -> (target as Fragment).arguments
        else -> throw IllegalArgumentException("kind $kind")
    }
}
