package app.bundle

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Merged bundle writers; kind 3 sets a fragment's arguments. */
class SwitchFunction(private val kind: Int, private val target: Any) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) = when (kind) {
        3 -> (target as Fragment).arguments = bundle
        else -> throw IllegalArgumentException("kind $kind")
    }
}
