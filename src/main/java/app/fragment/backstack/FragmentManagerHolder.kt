package app.fragment.backstack

import androidx.fragment.app.FragmentManager

/** A wrapper object for a [FragmentManager]. */
class FragmentManagerHolder(fm: FragmentManager) {
    /**
     * Set once at construction; the holder never changes its manager.
     */
    val fragmentManager: FragmentManager = fm
}
